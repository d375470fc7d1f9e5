package com.eldero.network.response.settingsResponse;

import java.util.ArrayList;

/** The app's settings as the API sends them (read with getters and as Kotlin properties). */
public class SettingsResponse {
    private General general1;
    private Billing billing;
    private PostSettings post_settings;
    private Appearance appearance;
    private String aws_url;
    private AwsDirectory aws_directory;
    private String user_id;
    private String app_id;
    private WebViewSettings web_view_settings;
    private AppMonetization app_monetization;
    private CategorySettings categorySettings;
    private CMSSettings cms_settings;
    private AndroidPermissions androidPermissions;
    private String implementationVersion;
    private AppMonetizationSettings appMonetizationSettings;
    private ArrayList<AppMonetizationData> appMonetizationData;

    public General getGeneral1() { return general1; }
    public Billing getBilling() { return billing; }
    public PostSettings getPost_settings() { return post_settings; }
    public Appearance getAppearance() { return appearance; }
    public String getAws_url() { return aws_url; }
    public AwsDirectory getAws_directory() { return aws_directory; }
    public String getUser_id() { return user_id; }
    public String getApp_id() { return app_id; }
    public WebViewSettings getWeb_view_settings() { return web_view_settings; }
    public AppMonetization getApp_monetization() { return app_monetization; }
    public CategorySettings getCategorySettings() { return categorySettings; }
    public CMSSettings getCms_settings() { return cms_settings; }
    public AndroidPermissions getAndroidPermissions() { return androidPermissions; }
    public String getImplementationVersion() { return implementationVersion; }
    public AppMonetizationSettings getAppMonetizationSettings() { return appMonetizationSettings; }
    public ArrayList<AppMonetizationData> getAppMonetizationData() { return appMonetizationData; }
}

package com.eldero.network.response.settingsResponse;

/** General settings: languages, login and exit prompt. */
public class General {
    private String default_language;
    private Integer enable_auto_translate;
    private Integer enable_language_selection;
    private LoginSettings login_settings;
    private Integer enable_prompt_on_exit;
    private Integer enable_offline_mode;

    public String getDefault_language() { return default_language; }
    public Integer getEnable_auto_translate() { return enable_auto_translate; }
    public Integer getEnable_language_selection() { return enable_language_selection; }
    public LoginSettings getLogin_settings() { return login_settings; }
    public Integer getEnable_prompt_on_exit() { return enable_prompt_on_exit; }
    public Integer getEnable_offline_mode() { return enable_offline_mode; }
}

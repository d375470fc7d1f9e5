package com.eldero.network.response.settingsResponse;

public class LoginSettings {
    private Integer disable_login_signup_module;
    private Integer guest_browsing_allowed_bool;

    public Integer getDisable_login_signup_module() { return disable_login_signup_module; }
    public Integer getGuest_browsing_allowed_bool() { return guest_browsing_allowed_bool; }
}

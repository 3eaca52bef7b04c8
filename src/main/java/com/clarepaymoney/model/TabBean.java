package com.clarepaymoney.model;

/** One tile of a home grid: its icon, its title and the tag its tap is routed by. */
public class TabBean {
    public final int id;
    public final int icon;
    public final String title;
    public final String enable;

    public TabBean(int id, int icon, String title, String enable) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.enable = enable;
    }

    public String getEnable() {
        return enable;
    }
}

package com.garberia.vahaninfo.models;

import java.util.ArrayList;

/**
 * What Gson reads from /apis/example_apps/vahan_info/select_status.php:
 * {"homeApps":[{"name", "desc", "thumb", "link"}, …]}.
 */
public class CategoryModel {

    private ArrayList<HomeAppsBean> homeApps;

    public ArrayList<HomeAppsBean> getHomeApps() {
        return homeApps;
    }

    /** A home app's item has the same fields as a more-apps item. */
    public static class HomeAppsBean extends AppsModel.AppsBean {
    }
}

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

    public static class HomeAppsBean {

        private String name;
        private String desc;
        private String thumb;
        private String link;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLink() {
            return link;
        }
    }
}

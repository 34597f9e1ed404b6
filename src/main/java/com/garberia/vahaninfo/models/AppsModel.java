/*
 * Gson fills these classes by reflection, matching JSON keys to field names, so renaming a field
 * breaks the mapping and a missing key leaves its field null. AppsBean is also the base of
 * CategoryModel's home-app item.
 */
package com.garberia.vahaninfo.models;

import java.util.ArrayList;

/**
 * What Gson reads from /apps/api/apps.php: {"apps":[{"name", "desc", "thumb", "link"}, …]}.
 */
public class AppsModel {

    private ArrayList<AppsBean> apps;

    public ArrayList<AppsBean> getApps() {
        return apps;
    }

    public static class AppsBean {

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

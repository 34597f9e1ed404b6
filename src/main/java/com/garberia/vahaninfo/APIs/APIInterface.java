/*
 * Declares two Retrofit GET calls on one base URL: one returns an AppsModel of more apps, the
 * other a CategoryModel of home apps.
 */
package com.garberia.vahaninfo.APIs;

import com.garberia.vahaninfo.models.AppsModel;
import com.garberia.vahaninfo.models.CategoryModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    @GET("/apps/api/apps.php")
    Call<AppsModel> doGetMoreApps();

    @GET("/apis/example_apps/vahan_info/select_status.php")
    Call<CategoryModel> doGetHomeApps();

}

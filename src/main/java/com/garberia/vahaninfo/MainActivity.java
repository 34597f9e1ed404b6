/*
 * Builds one Retrofit client from the base_url string and enqueues two independent GETs whose
 * responses can arrive in either order. Each callback fills its own RecyclerView. A null body or
 * null list makes it return early, and onFailure does nothing, so a failed call leaves that list
 * with no adapter at all. An empty list still gets an adapter, which simply has no rows. A tap on
 * a row reads that row's item back from the adapter and passes its link to openLink.
 */
package com.garberia.vahaninfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garberia.vahaninfo.APIs.APIInterface;
import com.garberia.vahaninfo.adapters.AppsAdapter;
import com.garberia.vahaninfo.adapters.MoreAppsAdapter;
import com.garberia.vahaninfo.models.AppsModel;
import com.garberia.vahaninfo.models.CategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the home apps and the more apps from the API server into their two lists; a tapped row
 * opens its app's link.
 */
public class MainActivity extends Activity {

    /**
     * Package-visible and set in onCreate before either call is enqueued, so both callbacks and
     * the tests in MainActivityHost can read them.
     */
    RecyclerView rvHomeApps, rvMoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rvHomeApps = findViewById(R.id.rvHomeApps);
        rvMoreApps = findViewById(R.id.rvMoreApps);

        // Retrofit requires base_url to end with a slash, and the Gson converter maps each JSON
        // body onto CategoryModel or AppsModel by field name.
        APIInterface apiInterface = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIInterface.class);

        // Off Dalvik, Retrofit calls back on OkHttp's thread, so the lists are set on the UI thread.
        apiInterface.doGetHomeApps().enqueue(new Callback<CategoryModel>() {
            @Override
            public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {
                final CategoryModel categoryModel = response.body();
                // Retrofit leaves body() null on a non-2xx status, and Gson leaves homeApps null
                // when the key is absent; in either case nothing is shown.
                if (categoryModel == null || categoryModel.getHomeApps() == null) {
                    return;
                }
                runOnUiThread(() -> {
                    AppsAdapter appsAdapter = new AppsAdapter(MainActivity.this, categoryModel.getHomeApps());
                    appsAdapter.setOnItemClickListener((position, v) -> openLink(appsAdapter.getItem(position).getLink()));
                    rvHomeApps.setAdapter(appsAdapter);
                });
            }

            // A network or parse error lands here and leaves rvHomeApps with no adapter.
            @Override
            public void onFailure(Call<CategoryModel> call, Throwable t) {
            }
        });

        apiInterface.doGetMoreApps().enqueue(new Callback<AppsModel>() {
            @Override
            public void onResponse(Call<AppsModel> call, Response<AppsModel> response) {
                final AppsModel appsModel = response.body();
                if (appsModel == null || appsModel.getApps() == null) {
                    return;
                }
                runOnUiThread(() -> {
                    MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(MainActivity.this, appsModel.getApps());
                    moreAppsAdapter.setOnItemClickListener((position, v) -> openLink(moreAppsAdapter.getItem(position).getLink()));
                    rvMoreApps.setAdapter(moreAppsAdapter);
                });
            }

            @Override
            public void onFailure(Call<AppsModel> call, Throwable t) {
            }
        });
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the link's
     * scheme.
     */
    private void openLink(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}

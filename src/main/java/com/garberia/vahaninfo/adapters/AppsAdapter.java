/*
 * Shows a list of CategoryModel.HomeAppsBean entries in a RecyclerView, one inf_apps card per
 * entry, with the entry's name in a bundled bold font and its thumb image loaded by Glide. A tap
 * on a card goes to the single listener set through setOnItemClickListener, along with the row's
 * position, and getItem maps that position back to its entry.
 */
package com.garberia.vahaninfo.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garberia.vahaninfo.R;
import com.garberia.vahaninfo.models.CategoryModel;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {

    /**
     * Held by reference from the caller; its order fixes the positions used by onBindViewHolder,
     * getItem and click callbacks.
     */
    private ArrayList<CategoryModel.HomeAppsBean> appsList;
    private MyClickListener myClickListener;
    /**
     * Loaded once in the constructor and shared by every bound row, so the font asset is not read
     * again per row.
     */
    Typeface typeface;

    private Activity activity;

    public AppsAdapter(Activity activity, ArrayList<CategoryModel.HomeAppsBean> appsList) {
        this.appsList = appsList;
        this.activity = activity;
        typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Caviar_Dreams_Bold.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inf_apps, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoryModel.HomeAppsBean appsBean = appsList.get(position);
        String appName = appsBean.getName();
        holder.tvAppName.setText(appName);
        holder.tvAppName.setTypeface(typeface);

        // Glide is bound to the activity so the load follows its lifecycle; the thumb is
        // center-cropped to fill the icon and faded in.
        Glide.with(activity).load(appsBean.getThumb()).centerCrop().crossFade().into(holder.ivAppIcon);
    }

    @Override
    public int getItemCount() {
        return appsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View view;
        CardView parent;
        TextView tvAppName;
        ImageView ivAppIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            tvAppName = itemView.findViewById(R.id.tvAppName);
            ivAppIcon = itemView.findViewById(R.id.appIcon);

            // Only the card listens for taps, not the whole item view.
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reports the row's current position even after rows above it
            // change; setOnItemClickListener must have been called before the first tap.
            myClickListener.onItemClick(getAdapterPosition(), view);

        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);

    }

    /**
     * Takes the position passed to onItemClick; an index outside the list throws from
     * ArrayList.get.
     */
    public CategoryModel.HomeAppsBean getItem(int position) {
        return appsList.get(position);
    }

}

/*
 * Binds a list of promoted apps to a RecyclerView. onCreateViewHolder inflates one cell, the
 * ViewHolder finds its name TextView once, and onBindViewHolder fills that text and sets a click
 * listener that starts a VIEW intent on the item's link. The constructor keeps the list it is
 * given by reference, so getItemCount reads that list's current size.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.soft.guide.freehd.tvlivetips.tipsforfreehdhotstar.R;

import model.AppItem;

import java.util.ArrayList;

/**
 * The grid of promoted apps: a cell shows the app's name, and a tap opens its link.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
    public Context context;
    public ArrayList<AppItem> apps;

    public AppAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the cell take the parent's layout params
        // while the RecyclerView stays in charge of adding the view.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.s_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppItem app = this.apps.get(position);
        holder.name.setText(app.name);
        // Cells are recycled, so a new listener is set on every bind; the final app captured here
        // makes a reused cell open the link of the item now bound, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppAdapter.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tv_app_name);
        }
    }
}

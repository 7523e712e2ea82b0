package com;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each entry's name; a tap opens the entry's store page, as the exit screen's yes does.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.EntryHolder> {
    /**
     * The adapter keeps the caller's list itself, not a copy, so getItemCount and binding always
     * read its current contents.
     */
    public final ArrayList<AppEntry> entries;

    public static class EntryHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public EntryHolder(TextView nameText) {
            super(nameText);
            this.nameText = nameText;
        }
    }

    public AppListAdapter(ArrayList<AppEntry> entries) {
        this.entries = entries;
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView with no inflated layout. setPadding takes pixels, not dp.
        TextView nameText = new TextView(parent.getContext());
        nameText.setPadding(24, 24, 24, 24);
        return new EntryHolder(nameText);
    }

    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        final AppEntry entry = entries.get(position);
        holder.nameText.setText(entry.name);
        // A new listener is set on every bind and captures that position's entry, so a recycled
        // row opens the store page of the app it now shows.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + entry.packageName));
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}

/*
 * Fills three lists: the app's name and version, the APIs it uses and the libraries it is built
 * with. setList builds each one with the same row adapter over a table of name/value pairs.
 * packageInfo is read once in onCreate and feeds both the version row and checkForUpdate.
 * checkForUpdate fetches AppInfo through APIConnect and compares the published version code with
 * the installed one. An up-to-date app gets a toast and an older one a dialog with a download
 * link. A failed request shows a toast with its code.
 */
package com.garbeto.weather.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.library.customdialog.BasicDialog;
import com.garbeto.weather.R;
import com.garbeto.weather.api.APIConnect;
import com.garbeto.weather.api.APIResponse;
import com.garbeto.weather.data_classes.AppInfo;
import com.garbeto.weather.databinding.AboutListItemBinding;
import com.garbeto.weather.databinding.ActivityAboutBinding;

import retrofit2.Response;

/**
 * Lists what the app is, the APIs it uses and the libraries it is built with. The update button
 * asks the app's site for the newest version, as the main screen does at start.
 */
public class AboutActivity extends AppCompatActivity {
    /**
     * Each row is {name, value}; ListAdapter shows column 0 as the name and column 1 as the value.
     */
    static final String[][] apis = {
            {"OpenWeather", "Current weather and One Call"},
            {"App site", "Version info and downloads"}};
    static final String[][] libraries = {
            {"AndroidX", "Apache 2.0"},
            {"Material Components", "Apache 2.0"},
            {"Retrofit", "Apache 2.0"},
            {"Gson", "Apache 2.0"},
            {"Play services location", "Android SDK License"}};

    ActivityAboutBinding binding;
    /**
     * Set in onCreate before any click can reach checkForUpdate, which compares its versionCode.
     */
    PackageInfo packageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // Flags 0 asks for the basic package fields, which include versionName and
            // versionCode.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
            throw new RuntimeException(e);
        }

        // A single row whose value is the version name followed by the version code in brackets.
        setList(binding.aboutList, new String[][]{
                {getString(R.string.app_name), getString(R.string.version) + " " + packageInfo.versionName + " (" + packageInfo.versionCode + ")"}});
        setList(binding.ApisList, apis);
        setList(binding.LibrariesList, libraries);

        binding.BackBtn.setOnClickListener(v -> finish());
        binding.updateBtn.setOnClickListener(v -> checkForUpdate());
    }

    private void setList(RecyclerView list, String[][] rows) {
        list.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not run its own nested scroll inside an
        // enclosing scrolling parent.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(new ListAdapter(rows));
    }

    void checkForUpdate() {
        // appInfoCallback wraps this listener: onResponse receives the answer and onFailure
        // receives a code.
        APIConnect.AppInfo(this).getAppInfo().enqueue(APIConnect.appInfoCallback(new APIResponse() {
            @Override
            public void onResponse(Response<?> response) {
                AppInfo appInfo = (AppInfo) response.body();
                // An equal or higher installed code counts as current, e.g. installed 14 against
                // published 14 shows the toast, while 13 against 14 opens the dialog.
                if (packageInfo.versionCode >= appInfo.getVersion_code()) {
                    Toast.makeText(AboutActivity.this, R.string.latest_version, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Declared before the builder so the button lambda can dismiss this same dialog.
                BasicDialog dialog = new BasicDialog();
                dialog.Builder(AboutActivity.this, true)
                        .setTitle(getString(R.string.new_version_available))
                        .setRightButtonText(getString(R.string.download))
                        .onButtonClick(() -> {
                            // Opens the versions page in whatever app handles the link, then
                            // closes the dialog.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://weather-app.example/redirect?link=weather-app-versions")));
                            dialog.dismiss();
                        })
                        .show();
            }

            @Override
            public void onFailure(int code) {
                // The failure code is appended after the translated "code" label.
                Toast.makeText(AboutActivity.this, getString(R.string.failed_get_data) + " " + getString(R.string.code) + code, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    // One about_list_item row per name and value
    static class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        /**
         * Held as passed in; onBindViewHolder reads a row by its position.
         */
        final String[][] rows;

        ListAdapter(String[][] rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(AboutListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.NameTxt.setText(rows[position][0]);
            holder.binding.ValueTxt.setText(rows[position][1]);
        }

        @Override
        public int getItemCount() {
            return rows.length;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final AboutListItemBinding binding;

            ViewHolder(AboutListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

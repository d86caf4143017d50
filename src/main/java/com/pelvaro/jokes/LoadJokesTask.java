/*
 * Loads joke categories for MainActivity off the main thread and then shows them. fetchJokes picks
 * a source: stored categories when not refreshing, the bundled raw file when the database is
 * empty, and otherwise a download from the first URL. parseJson turns that data into jokes,
 * categories and ad ids. Results go straight into the activity's categories field, and
 * finishLoading builds the category adapter from it on the main thread. The activity's loading
 * flag is set in onPreExecute and cleared in finishLoading, and MainActivity checks it to refuse
 * taps and a second sync.
 */
package com.pelvaro.jokes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvaro.jokes.adapter.CategoryAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadJokesTask extends AsyncTask {

    /**
     * Appended to the failure toast; it stays empty unless the network check fails.
     */
    private String statusMessage = "";
    final MainActivity activity;
    /**
     * When true, stored data is bypassed and a download is tried as long as the database already
     * has categories.
     */
    private boolean refresh;

    public LoadJokesTask(MainActivity activity) {
        this.activity = activity;
    }

    public LoadJokesTask(MainActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    protected Integer fetchJokes(String... urls) {
        // 1 means categories are ready in the activity, and 0 means the load failed.
        Integer result = 0;
        if (!this.refresh && this.activity.jokeDatabase.hasCategories()) {
            this.activity.categories = this.activity.jokeDatabase.getCategories();
            result = 1;
        } else if (!this.activity.jokeDatabase.hasCategories()) {
            String rawJson = this.readRawResource(this.activity, R.raw.sound);
            this.activity.parseJson(rawJson);
            result = 1;
        } else if (!this.isNetworkAvailable(this.activity)) {
            this.statusMessage = " No Network.";
        } else {
            HttpURLConnection connection = null;

            try {
                URL address = new URL(urls[0]);
                connection = (HttpURLConnection)address.openConnection();
                // Any status other than 200 leaves result at 0 without reading the body.
                if (connection.getResponseCode() == 200) {

                	BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();

                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            // Lines are joined with no separator, so the whole body becomes one
                            // string before parsing.
                            this.activity.parseJson(builder.toString());
                            result = 1;
                            break;
                        }

                        Log.d("JSON", line);
                        builder.append(line);
                    }
                    reader.close();

                }
            } catch (Exception e) {
                // An IllegalStateException from parseJson on a non-JSON feed is also caught here,
                // so a bad feed leaves result at 0.
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // fall back to the bundled data when the download failed and nothing is stored yet
            if (result == 0 && !this.activity.jokeDatabase.hasCategories()) {
                String rawJson = this.readRawResource(this.activity, R.raw.sound);
                this.activity.parseJson(rawJson);
                result = 1;
            }
        }

        return result;
    }

    /**
     * Returns the resource's lines, each followed by a newline, or null on a read error;
     * try-with-resources closes the reader and the stream under it.
     */
    public String readRawResource(Context context, int resourceId) {
        InputStream stream = context.getResources().openRawResource(resourceId);
        InputStreamReader streamReader = new InputStreamReader(stream);
        StringBuilder builder = new StringBuilder();

        try (BufferedReader reader = new BufferedReader(streamReader)) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                builder.append(line);
                builder.append('\n');
            }
        } catch (IOException e) {
            return null;
        }

        return builder.toString();
    }

    /**
     * Runs on the main thread. On success it builds the category adapter from activity.categories
     * and shows any status dialog; otherwise it shows a toast such as "Failed to fetch data! No
     * Network.".
     */
    protected void finishLoading(Integer success) {
        this.activity.progressBar.setVisibility(View.GONE);
        if (success == 1) {
            this.activity.categoryAdapter = new CategoryAdapter(this.activity, this.activity.categories, this.activity);
            this.activity.recyclerView.setAdapter(this.activity.categoryAdapter);
            this.activity.showStatusDialog();
        } else {
            Toast.makeText(this.activity, "Failed to fetch data!" + this.statusMessage, Toast.LENGTH_SHORT).show();
        }

        // Cleared on both outcomes so sync and category taps work again.
        this.activity.loading = false;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when there is no active network or it is not connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because MainActivity passes a String[] to execute.
        return this.fetchJokes((String[]) params);
    }

    @Override
    protected void onPostExecute(Object params) {
        // doInBackground returns fetchJokes' Integer, so this cast holds.
        this.finishLoading((Integer) params);
    }

    @Override
    protected void onPreExecute() {
        this.activity.loading = true;
        // MainActivity makes progressBar visible before execute, and finishLoading hides it.
        this.activity.setProgressBarIndeterminateVisibility(true);

    }
}

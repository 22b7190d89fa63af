package com.garbeto.weather;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.garbeto.weather.api.APICall;

/**
 * The home-screen widget. Each update hands every widget to an APICall, which finds the location,
 * loads the weather and pushes the views.
 */
public class AppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);

            // Tapping the widget opens the app, which then may ask for background location.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("startFromWidget", true);
            views.setOnClickPendingIntent(R.id.background, PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            new APICall(context, views, appWidgetManager, appWidgetId, "").execute();
        }
    }
}

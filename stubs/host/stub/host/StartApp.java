// The host's and the device's part of starting the app, which on a phone Android does: starts
// the weather stand-in on a free local port and points the app at it, puts the device at the
// given coordinates (location on, permission granted, a fresh fix), launches MainActivity under
// Robolectric, lets its calls finish, prints what the main screen shows and saves a PNG of it.
// It checks nothing; it is not a test. Run it through start.sh.
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.MainActivity;
import com.garbeto.weather.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.server.WeatherServer;

public class StartApp {
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Usage: start.sh <latitude> <longitude> [screen.png]");
            System.exit(2);
        }
        WeatherServer server = new WeatherServer(0, WeatherServer.DEFAULT_KEY, 1, Paths.get("stubs", "weather-server")).start();
        System.setProperty("weather.api.url", "http://localhost:" + server.getPort() + "/data/");
        System.setProperty("weather.site.url", "http://localhost:" + server.getPort() + "/");
        System.setProperty("start.latitude", args[0]);
        System.setProperty("start.longitude", args[1]);
        System.setProperty("start.png", args.length > 2 ? args[2] : "target/screen.png");
        Result result = new JUnitCore().run(Device.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager locationManager = app.getSystemService(LocationManager.class);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(System.getProperty("start.latitude")));
            location.setLongitude(Double.parseDouble(System.getProperty("start.longitude")));
            location.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(location);

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView daily = activity.findViewById(R.id.DailyList);
            TextView city = activity.findViewById(R.id.CityTxt);
            for (int i = 0; i < 300 && (daily.getAdapter() == null || city.length() == 0 || text(activity, R.id.LUTxt).isEmpty()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Lets the loading bar and the background's cross-fade run their course.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            View root = activity.getWindow().getDecorView();
            int width = root.getWidth(), height = root.getHeight();
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);

            String[][] fields = {
                    {"City", text(activity, R.id.CityTxt)},
                    {"Temperature", text(activity, R.id.CurrentTempTxt)},
                    {"Description", text(activity, R.id.InfoTxt)},
                    {text(activity, R.id.minTempTxtTitle), text(activity, R.id.minTempTxt)},
                    {"Max", activity.findViewById(R.id.maxCurrentTempView).getVisibility() == View.VISIBLE ? text(activity, R.id.maxTempTxt) : "(hidden)"},
                    {"Feels like", text(activity, R.id.FeelsLikeTxt)},
                    {"Visibility", text(activity, R.id.visibilityTxt)},
                    {"Humidity", text(activity, R.id.humidityTxt)},
                    {"Pressure", text(activity, R.id.pressureTxt)},
                    {"Wind", text(activity, R.id.windTxt)},
                    {"Clouds", text(activity, R.id.CloudsTxt)},
                    {"UV index", text(activity, R.id.uviTxt)},
                    {"Sunrise / sunset", text(activity, R.id.SRTxt) + " / " + text(activity, R.id.SSTxt)},
                    {"Moonrise / moonset", text(activity, R.id.MRTxt) + " / " + text(activity, R.id.MSTxt)},
                    {"Updated", text(activity, R.id.LUTxt)},
                    {"Loading bar", text(activity, R.id.loadingTxt)},
                    {"First hour", row(activity.findViewById(R.id.HourlyList))},
                    {"First day", row(daily)},
                    {"Alerts", activity.findViewById(R.id.alertsLL).getVisibility() == View.VISIBLE ? rows(activity.findViewById(R.id.AlertsList)) : "(none, section hidden)"}};
            for (String[] field : fields) System.out.println(String.format("%-19s %s", field[0] + ":", field[1]));

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + System.getProperty("start.png") + " (" + width + "x" + height + ")");
        }

        static String text(MainActivity activity, int id) {
            return ((TextView) activity.findViewById(id)).getText().toString();
        }

        // The texts of a list's rows, each row's texts joined by spaces
        static String rows(RecyclerView list) {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)).trim());
            return String.join(" | ", rows);
        }

        static String row(RecyclerView list) {
            return list.getChildCount() == 0 ? "" : texts(list.getChildAt(0)).trim();
        }

        static String texts(View view) {
            if (view.getVisibility() != View.VISIBLE) return "";
            if (view instanceof TextView) return ((TextView) view).getText() + " ";
            StringBuilder text = new StringBuilder();
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
            return text.toString();
        }
    }
}

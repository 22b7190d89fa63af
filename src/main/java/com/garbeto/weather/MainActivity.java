/*
 * Drives the app's main weather screen. On create it wires the menu, builds the API client,
 * listens for network changes, draws cached weather from storage and checks for a newer app
 * version; on each resume it re-reads crash-log state and starts a location lookup. A usable
 * location flows into RequestData, which fires a full-forecast call and a current-weather call
 * side by side; each callback saves its body, redraws its section and marks its half done, so
 * checkIfDataLoaded can end the loading banner once both have answered. Every dialog and snackbar
 * goes into dialogQueue under a priority key, and each one's dismiss hook removes that key and
 * shows the next. Shared fields carry the timing: CurrentTime is the snapshot that age checks use,
 * dt tracks the newest data time, and requestDt throttles repeat requests.
 */
package com.garbeto.weather;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.garbeto.library.customdialog.BasicDialog;
import com.garbeto.library.customdialog.CustomViewDialog;
import com.garbeto.library.customdialog.DialogButtonEvents;
import com.garbeto.library.customdialog.MessageDialog;
import com.garbeto.weather.about.AboutActivity;
import com.garbeto.weather.adapters.AlertsListAdapter;
import com.garbeto.weather.adapters.DailyListAdapter;
import com.garbeto.weather.adapters.HourlyListAdapter;
import com.garbeto.weather.api.APIConnect;
import com.garbeto.weather.api.APIRequests;
import com.garbeto.weather.api.APIResponse;
import com.garbeto.weather.data_classes.AppInfo;
import com.garbeto.weather.data_classes.CheckState;
import com.garbeto.weather.data_classes.CurrentWeather;
import com.garbeto.weather.data_classes.FullWeather;
import com.garbeto.weather.data_classes.OldMoonData;
import com.garbeto.weather.location.DeviceCheck;
import com.garbeto.weather.location.LocationManager;
import com.garbeto.weather.location.LocationResponse;
import com.garbeto.weather.location.RequestLocationResponse;
import com.garbeto.weather.logs.CustomExceptionHandler;
import com.garbeto.weather.logs.LogActivity;
import com.garbeto.weather.views.WeatherRender;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity serving two layout variants: when the layout has no MainLL view it is treated as the
 * motion layout, and insets are then applied view by view instead of to one container.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult, plus one key per kind of queued message.
     * Each key is both the value passed to dialogQueue.add and the value its dismiss hook removes,
     * so two messages of the same kind share one key.
     */
    final int REQUEST_CODE_PERMISSIONS = 20, dialog_location_off_priority = 1,
            dialog_location_no_permission_priority = 2, dialog_no_internet_priority = 3, dialog_all_time_location_priority = 4, dialog_update_available_priority = 5, dialog_failed_load_data_priority = 6;
    final String TAG = "MainActivity";

    /**
     * Receives every dialog and snackbar this screen raises; dialogRemoveAndNext is the only place
     * here that removes an entry and asks the queue to show the next one.
     */
    DialogQueue dialogQueue = new DialogQueue();

    /**
     * Background renderer, fed the state that BackgroundManager derives from the current-weather
     * icon code.
     */
    WeatherRender weatherRender;

    /**
     * Latest bodies, first read from storage in LoadDataFromFile and then replaced by each
     * successful response; the Display methods treat null as nothing to draw.
     */
    CurrentWeather currentWeather;
    FullWeather fullWeather;

    /**
     * Both are set in onCreate before any request can run; apiConnect supplies key, unit, language
     * and callback wrappers, and apiRequests is the request interface it builds.
     */
    APIConnect apiConnect;
    APIRequests apiRequests;

    //View
    TextView currentTempTxt, infoTxt, cityTxt, tempMinTxt, tempMaxTxt, tempFLTxt, cloudsTxt,
            visibilityTxt, humidityTxt, pressureTxt, windTxt, uviTxt, tempMinTxtTitle,
            SRTxt, SSTxt, MRTxt, MSTxt, lastUpdatedTxt; // Text fields
    ImageView icon;
    RecyclerView DailyList, HourlyList, AlertsList;
    NestedScrollView nestedScrollView;
    ProgressBar SRSSProgressBar, MRMSProgressBar;//Progress bar Sunrise/Sunset & Moonrise/Moonset
    View maxCurrentTempView, loadingBar, mainView, mainLL, topView, menu, dim_bg, alertsLL;
    ImageButton menuBtn;

    //Adapters
    DailyListAdapter dailyListAdapter;
    HourlyListAdapter hourlyListAdapter;
    AlertsListAdapter alertsListAdapter;

    //Time
    long dt = 0, requestDt = 0;//Current request and last request time
    /**
     * Maximum age in seconds of a last known fix before a fresh one is requested, so 1800 s is 30
     * minutes. The dt field above holds Unix seconds from the API, while requestDt holds device
     * milliseconds, so the two are never compared with each other.
     */
    long updateTime = 1800;//in seconds
    /**
     * Snapshot of device time taken in initialize, onResume and when the network returns; the
     * fix-age check and the request throttle read this snapshot rather than the live clock.
     */
    Calendar CurrentTime;//Get current Time of device

    String degree = "°";

    //On load booleans
    boolean
            FullDataLoaded, CurrentDataLoaded, CurrentDataLoadedFailed, FullDataLoadedFailed, //Loaded data
            isMenuOpen,
            isRequestedLocationPermission,//Permissions
            isOffline,
            requestingCurrentWeatherCall,
            requestingFullWeatherCall;

    //Error messages
    int fail_code;//Failed get data

    // on location permissions: 1 granted, -1 denied
    int onLocationPermissionResult;

    /**
     * Becomes true once the permission-denied message is queued, so that message appears at most
     * once per activity instance even though onResume runs often.
     */
    boolean permissionNotGrantedMsg;//Permission not granted error message

    /**
     * Set by initialize when the layout lacks MainLL; it picks the insets handling in
     * setLayoutBounds.
     */
    boolean isMotionLayout = false;

    /**
     * Turns a weather icon code into the state handed to weatherRender on each current-weather
     * draw.
     */
    BackgroundManager backgroundManager = new BackgroundManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: the layout must be set before initialize looks up views, and
        // initialize must run before setLayoutBounds, the menu listeners and LoadDataFromFile use
        // those views.
        super.onCreate(savedInstanceState);

        // Installs the crash handler only when the active default is not already one, so
        // recreating the activity keeps the handler already in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(this));
        }

        setContentView(R.layout.activity_main);

       initialize();

       setLayoutBounds();

       Intent intent = getIntent();
       Log.d("TAG", "onCreate: " + intent.getFlags());

        // Each menu entry closes the menu after starting its page, so coming back shows the screen
        // with the menu shut.
        menu.findViewById(R.id.openWidgetLog).setOnClickListener((v) -> {
            OpenWidgetLog();
            open_closeMenu();
        });

        menu.findViewById(R.id.menuBtn).setOnClickListener(v -> {
            OpenAboutPage();
            open_closeMenu();
        });

        menu.findViewById(R.id.logBtn).setOnClickListener((v) -> {
            OpenLogPage();
            open_closeMenu();
        });

        // Tapping the dimmed backdrop only toggles the menu; the backdrop is made visible only
        // while the menu is open.
        dim_bg.setOnClickListener((v) -> {
            open_closeMenu();
        });

        //New API Connect
        apiConnect = new APIConnect(this);
        //gets API requests from API Connect class
        apiRequests = apiConnect.getApiRequests();

        // The language is set before any request, since every weather call passes
        // apiConnect.getLanguage().
        apiConnect.setLanguage(functions.getDeviceLanguage());

        // Registered early so a later loss of network sets isOffline and the return of a network
        // can trigger a refresh.
        addNetworkCallback();

        // Cached data is drawn first so the screen shows the last known weather while location and
        // network work proceed.
        LoadDataFromFile();

        GetAppInfo();

        // The launching intent decides whether the background-location prompt is shown.
        checkBackgroundLocation(intent);
    }

    /**
     * Sizes the top spacer to the status bar height and installs the insets handling that matches
     * the current layout variant.
     */
    private void setLayoutBounds() {
        if (topView != null) {
        int statusBarHeight = 0;
        // Looks up the platform's status bar dimension by name; when it is not found the spacer
        // gets 1 px instead of the measured height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 1;
        }
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        topView.setLayoutParams(layoutParams);
        }

        if (isMotionLayout) {
            // In the motion layout the cutout and navigation bar insets are spread over single
            // views: side insets become padding on the scroll view and text rows, the bottom inset
            // lifts the loading bar, and the menu button shifts left by the right inset. Returning
            // CONSUMED keeps the insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(nestedScrollView, (v, windowInsets) -> {
                Insets cutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
                Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                int left = cutout.left + navigationBars.left;
                int right = cutout.right + navigationBars.right;
                int bottom = navigationBars.bottom;
                // Adds 10 dp on top of the navigation bar height so the end of the list sits clear
                // of the bar.
                nestedScrollView.setPadding(left, 0, right, bottom + com.garbeto.library.customdialog.functions.dpToPixels(this, 10));
                loadingBar.setTranslationY(-bottom);
                cityTxt.setPadding(left, 0, right, 0);
                currentTempTxt.setPadding(left, 0, 0, 0);
                infoTxt.setPadding(left, 0, 0, 0);
                lastUpdatedTxt.setPadding(left, 0, 0, 0);
                menuBtn.setTranslationX(-right);
                menu.setPadding(0, 0, right, 0);
                return WindowInsetsCompat.CONSUMED;
            });
        } else {
            // In the standard layout the whole container is padded by system bars plus cutout on
            // the left, right and bottom, and by system bars alone on top.
            ViewCompat.setOnApplyWindowInsetsListener(mainLL, (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets cutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left + cutout.left, systemBars.top, systemBars.right + cutout.right, systemBars.bottom + cutout.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed before anything else, since getLocation's fix-age check and RequestData's
        // throttle both read CurrentTime.
        CurrentTime = Calendar.getInstance();//get current time

        checkCrashLogs();

        // Closes a menu that was left open when the user left the screen.
        if (isMenuOpen) {
            open_closeMenu();
        }

        getLocation();

        // onLocationPermissionResult starts at 0, which equals PERMISSION_GRANTED, so only an
        // explicit denial stored as -1 by onRequestPermissionsResult triggers this message.
        if (!permissionNotGrantedMsg && onLocationPermissionResult == PackageManager.PERMISSION_DENIED) {
            //Creates Permission not granted Alert Dialog Message

            MessageDialog dialog = new MessageDialog();
            dialog.Builder(this, true)
                    .setTitle(getString(R.string.location_permission_not_granted))
                    .onDismissListener(dialogInterface -> dialogRemoveAndNext(dialog_location_no_permission_priority));
            dialogQueue.add(dialog, dialog_location_no_permission_priority);

            // Flips the flag from false to true so this branch is not taken again for this
            // instance.
            permissionNotGrantedMsg = !permissionNotGrantedMsg;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu and only leaves the screen when the menu is already shut.
        if (isMenuOpen) {
            open_closeMenu();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Reads saved state on every resume. With crash logs the log entry is shown, and a new crash
     * paints it with the error colour and red ripple and puts a dot on the menu icon; older logs
     * use the variant colour and plain icon. Without logs the entry is hidden and the plain icon
     * is restored.
     */
    void checkCrashLogs() {
        CheckState state = SaveSystem.loadStateData(this);
        TextView logBtn = menu.findViewById(R.id.logBtn);
        if (state.hasCrashLogs()) {
            logBtn.setVisibility(View.VISIBLE);
            TypedValue typedValue = new TypedValue();
            if (state.hasNewCrash()) {
                // resolveAttribute fills typedValue from the theme, and its data field is used
                // directly as the text colour.
                getTheme().resolveAttribute(R.attr.colorOnError, typedValue, true);
                logBtn.setTextColor(typedValue.data);
                logBtn.setBackgroundResource(R.drawable.ripple_list_red);
                menuBtn.setImageResource(R.drawable.menu_with_dot);
            } else {
                getTheme().resolveAttribute(R.attr.colorOnSurfaceVariant, typedValue, true);
                logBtn.setTextColor(typedValue.data);
                logBtn.setBackgroundResource(R.drawable.ripple_img_button);
                menuBtn.setImageResource(R.drawable.ic_menu);
            }
        } else {
            logBtn.setVisibility(View.GONE);
            menuBtn.setImageResource(R.drawable.ic_menu);
        }
    }

    void getLocation() {
        // Asks LocationManager for the last known location and reacts to each outcome: location
        // off queues a settings dialog, missing permission triggers a single request, no network
        // queues a snackbar and marks offline, a null or stale fix triggers requestLocation, and a
        // recent fix goes straight to RequestData.
        LocationManager.getLocation(MainActivity.this, new LocationResponse() {
            @Override
            public void LocationNotEnabled() {
                Log.d(TAG, "log: LocationNotEnabled");

                BasicDialog dialog = new BasicDialog();
                dialog.Builder(MainActivity.this, true)
                        .setTitle(getString(R.string.location_off))
                        .setLeftButtonText(getString(R.string.cancel))
                        .setRightButtonText(getString(R.string.open_location_settings))
                        .onButtonClick(() -> {
                            // Opens the system location settings and dismisses the dialog, whose
                            // dismiss hook then frees its queue key.
                            MainActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            dialog.dialog.dismiss();
                        }).onDismissListener(dialogInterface -> dialogRemoveAndNext(dialog_location_off_priority));
                dialogQueue.add(dialog, dialog_location_off_priority);
            }

            @Override
            public void PermissionNotGranted() {
                Log.d(TAG, "log: PermissionNotGranted");
                // Prompts at most once per activity instance; the answer arrives in
                // onRequestPermissionsResult.
                if (!isRequestedLocationPermission) requestPermission();
            }

            @Override
            public void NetworkNotAvailable() {
                Log.d(TAG, "log: NetworkNotAvailable");

                dialogQueue.add(
                        Snackbar.make(mainView, R.string.no_internet_connection, Snackbar.LENGTH_SHORT)
                        .addCallback(addOnDismissSnackbar(() -> dialogRemoveAndNext(dialog_no_internet_priority))),
                        dialog_no_internet_priority);

                // Marks offline so the network callback's onAvailable fetches again once
                // connectivity returns.
                isOffline = true;
            }

            @Override
            public void LocationIsNull() {
                Log.d(TAG, "log: LocationIsNull");
                requestLocation();//Request Location
            }

            @Override
            public void SuccessLocation(Location location) {
                // Both times are cut to whole seconds before subtracting. Example: now 10,000 s
                // and fix time 7,900 s gives 2,100 s, above the 1800 s limit, so a fresh fix is
                // requested; a fix at 8,500 s gives 1,500 s and is used as it is.
                Log.d(TAG, "log: SuccessLocation");
                //Ask for new location if last updated 30 min ago
                if (CurrentTime.getTime().getTime() / 1000 - location.getTime() / 1000 > updateTime) {
                    requestLocation();//Request Location
                } else {
                    //If location is updated sub than 30 min, get weather data with current location
                    RequestData(location.getLatitude(), location.getLongitude());
                }
            }
        });
    }

    /**
     * Background location is asked in the same request only on API 29; from API 30 the platform
     * does not grant it together with foreground access, so there it goes through the settings
     * dialog in requestBackgroundLocation. Fine comes first and coarse second, which is the order
     * onRequestPermissionsResult reads.
     */
    private void requestPermission() {
        String[] permission;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION };
        } else {
            permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_PERMISSIONS);
        // Set right after asking so PermissionNotGranted does not prompt again during this
        // instance.
        isRequestedLocationPermission = true;
    }

    void requestLocation() {
        Log.d(TAG, "log: requestLocation");

        // Shows the banner with the location text, then asks LocationManager for a fresh fix; a
        // result goes on to RequestData.
        loadingStarted(R.string.getting_location);

        LocationManager.requestLocation(MainActivity.this, new RequestLocationResponse() {
            @Override
            public void onLocationResult(Location location) {
                RequestData(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void PermissionNotGranted() {

            }

            @Override
            public void onLocationAvailable() {
                // Re-enters getLocation, which rechecks settings, permission and fix age before
                // asking for data.
                getLocation();
            }

            @Override
            public void onLocationNotAvailable() {
            }
        });

    }

    void GetAppInfo() {
        // Fetches app info from its own endpoint; when the server's version code is higher than
        // the installed one, an update dialog is queued, and a failure is ignored.
        Call<AppInfo> call = APIConnect.AppInfo(this).getAppInfo();
        call.enqueue(APIConnect.appInfoCallback(new APIResponse() {
            @Override
            public void onResponse(Response<?> response) {
                AppInfo appInfoResponse = (AppInfo) response.body();
                //noinspection ConstantConditions
                try {
                    // Reads the installed versionCode from this app's own package; a
                    // NameNotFoundException is rethrown as an unchecked exception.
                    if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode < appInfoResponse.getVersion_code()) {
                        BasicDialog dialog = new BasicDialog();
                        dialog.Builder(MainActivity.this, true)
                                .setTitle("New version available")
                                .setRightButtonText("download")
                                .onButtonClick(() -> {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://weather-app.example/redirect?link=weather-app-versions"));
                                    startActivity(browserIntent);
                                    dialog.dismiss();
                                }).onDismissListener(dialogInterface -> dialogRemoveAndNext(dialog_update_available_priority));
                        dialogQueue.add(dialog, dialog_update_available_priority);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(int code) {
            }
        }));
    }

    /**
     * Starts both weather calls for the given coordinates behind two guards: a 30-second throttle
     * measured from requestDt, and a check that neither call is still running. Example: requestDt
     * 1,000,000 ms and CurrentTime 1,020,000 ms differ by 20,000 ms, so it returns; at 1,031,000
     * ms it goes on. requestDt stays 0 until a request returns data, so the first call passes.
     */
    void RequestData(double lat, double lon) {
        if (CurrentTime.getTime().getTime() - requestDt < 30000) return; // prevent multiple call of this function "currently 30 sec"
        // Returns while either call is still in flight.
        if (requestingCurrentWeatherCall || requestingFullWeatherCall) return;

        // Posted with runOnUiThread so the banner always starts on the UI thread, whichever thread
        // reached this method.
        runOnUiThread(this::loadingStarted);

        // All four flags are reset before the calls start, because checkIfDataLoaded waits for
        // both loaded flags to turn true again and then reads the failed flags to choose the
        // outcome.
        FullDataLoaded = false;
        CurrentDataLoaded = false;
        CurrentDataLoadedFailed = false;
        FullDataLoadedFailed = false;

        // Without an API key neither call is made: a failure snackbar is queued and the banner
        // ends as a failure, with both requesting flags left false.
        if (apiConnect.getAPIKey() == null) {
            dialogQueue.add(
                    Snackbar.make(mainView, R.string.failed_get_data, Snackbar.LENGTH_SHORT)
                            .addCallback(addOnDismissSnackbar(() -> dialogRemoveAndNext(dialog_failed_load_data_priority))),
                    dialog_failed_load_data_priority);
            runOnUiThread(() -> loadingFinished(false));
            return;
        }

        // Set before enqueueing so an overlapping RequestData sees the call as running; both of
        // its callbacks clear it.
        requestingFullWeatherCall = true;
        Call<FullWeather> call = apiRequests.getFullWeather(lat, lon, apiConnect.getAPIKey(), apiConnect.getUnit(), apiConnect.getLanguage());
        call.enqueue(apiConnect.fullWeatherCallback(new APIResponse() {
            @Override
            public void onResponse(Response<?> response) {
                fullWeather = (FullWeather) response.body();
                // Stored as JSON so LoadDataFromFile can draw it on the next start.
                SaveSystem.SaveFullWeatherData(MainActivity.this, new Gson().toJson(fullWeather));

                // add moonrise/moonset data
                OldMoonData oldMoonData = SaveSystem.loadOldMoonData(MainActivity.this);
                // Moon times are rewritten when none are stored, the stored moonset has passed, or
                // the forecast timezone differs; otherwise the stored pair stays until its
                // moonset.
                if (oldMoonData == null || CurrentTime.getTime().getTime() / 1000 > oldMoonData.getMoonset() || !fullWeather.getTimezone().equals(oldMoonData.getTimezone())) {
                    if (oldMoonData == null) {
                        oldMoonData = new OldMoonData();
                    }
                    oldMoonData.setMoonrise(fullWeather.getDaily()[0].getMoonrise());
                    // If today's moonset comes before today's moonrise, the set that follows
                    // tonight's rise is tomorrow's. Example: moonrise 20:00 and moonset 08:00 on
                    // the same day, so daily[1]'s moonset is stored.
                    oldMoonData.setMoonset(((fullWeather.getDaily()[0].getMoonset() < fullWeather.getDaily()[0].getMoonrise()) ? fullWeather.getDaily()[1] : fullWeather.getDaily()[0]).getMoonset());
                    oldMoonData.setTimezone(fullWeather.getTimezone());
                    SaveSystem.SaveOldMoonData(MainActivity.this, new Gson().toJson(oldMoonData));
                }

                // Drawn after the moon pair is saved, since setMoonData inside the draw reads the
                // stored pair.
                DisplayFullWeatherData();

                FullDataLoaded = true;
                requestingFullWeatherCall = false;

                checkIfDataLoaded();
            }

            @Override
            public void onFailure(int code) {
                // A failure also counts as loaded so checkIfDataLoaded can finish; fail_code keeps
                // whichever failure wrote last, and that code is what the snackbar shows.
                FullDataLoaded = true;
                FullDataLoadedFailed = true;
                requestingFullWeatherCall = false;
                fail_code = code;

                checkIfDataLoaded();
            }
        }));

        requestingCurrentWeatherCall = true;
        // Runs alongside the full call with no fixed completion order, which is why both callbacks
        // end in checkIfDataLoaded.
        Call<CurrentWeather> currentWeatherCall = apiRequests.getCurrentWeather(lat, lon, apiConnect.getAPIKey(), apiConnect.getUnit(), apiConnect.getLanguage());
        currentWeatherCall.enqueue(apiConnect.currentWeatherCallback(new APIResponse() {
            @Override
            public void onResponse(Response<?> response) {
                currentWeather = (CurrentWeather) response.body();
                Log.d(TAG, "onResponse: " + currentWeather);

                SaveSystem.SaveCurrentWeatherData(MainActivity.this, new Gson().toJson(currentWeather));

                DisplayCurrentWeatherData();

                CurrentDataLoaded = true;
                requestingCurrentWeatherCall = false;

                checkIfDataLoaded();
            }

            @Override
            public void onFailure(int code) {
                CurrentDataLoaded = true;
                CurrentDataLoadedFailed = true;
                fail_code = code;
                requestingCurrentWeatherCall = false;

                checkIfDataLoaded();
            }
        }));
    }

    void checkIfDataLoaded() {
        // Acts only once both halves have answered. The banner reports success unless both failed,
        // so one success out of two still counts and stamps requestDt to start the 30-second
        // throttle. When both failed, a snackbar with fail_code is queued and requestDt is left as
        // it was, so a retry is not throttled.
        if (CurrentDataLoaded && FullDataLoaded) {
            runOnUiThread(() -> loadingFinished(!(CurrentDataLoadedFailed && FullDataLoadedFailed)));
            if (CurrentDataLoadedFailed && FullDataLoadedFailed) {
                dialogQueue.add(
                        Snackbar.make(mainView, (getString(R.string.failed_get_data) + " " + getString(R.string.code) + fail_code), Snackbar.LENGTH_SHORT)
                        .addCallback(addOnDismissSnackbar(() -> dialogRemoveAndNext(dialog_failed_load_data_priority))),
                dialog_failed_load_data_priority);
            } else {
                // Uses a fresh Calendar rather than CurrentTime, so the throttle runs from the
                // moment data arrived.
                requestDt = Calendar.getInstance().getTime().getTime();
            }
        }
    }

    //Try to load data from APP data
    void LoadDataFromFile() {
        // Each Display method returns early when its value is null, so a missing cache leaves that
        // section as it is.
        fullWeather = SaveSystem.loadFullWeather(this);
        currentWeather = SaveSystem.loadCurrentWeather(this);

        DisplayFullWeatherData();
        DisplayCurrentWeatherData();
    }

    private void DisplayCurrentWeatherData() {
        //If current weather data is null then return
        if (currentWeather == null) return;

        // Compares the boxed values returned by getMain with equals, so an identical min and max
        // collapse into one reading.
        boolean minTemp_maxTemp_equal = currentWeather.getMain().getTemp_min().equals(currentWeather.getMain().getTemp_max()); //if min temp == max temp temp are equal

        //set Data to text field
        currentTempTxt.setText(functions.Round(currentWeather.getMain().getTemp()) + degree);
        infoTxt.setText(currentWeather.getWeather().getDescription());
        cityTxt.setText(currentWeather.getName());

        //Sets data to min temp and max temp wit text title & hide view
        //If min temp == max temp that means temperature is the same and will display only single temperature
        tempMinTxt.setText(functions.Round(currentWeather.getMain().getTemp_min()) + degree);

        // With distinct values the first field is titled Min and the max view is shown; with equal
        // values it is titled Temperature and the max view is hidden.
        if (!minTemp_maxTemp_equal) {
            tempMinTxtTitle.setText(R.string.min);//sets title Min (Minimum) temperature
            tempMaxTxt.setText(functions.Round(currentWeather.getMain().getTemp_max()) + degree);//sets max (Maximum) temperature

            maxCurrentTempView.setVisibility(View.VISIBLE);//shows divider view
        } else {
            tempMinTxtTitle.setText(R.string.temperature);//sets title (Temperature) only
            maxCurrentTempView.setVisibility(View.GONE);//hide divider view
        }

        //Sets data to text views
        tempFLTxt.setText(functions.Round(currentWeather.getMain().getFeels_like()) + degree);//sets Feels like temp
        visibilityTxt.setText(functions.toKm(currentWeather.getVisibility()) + "km");
        humidityTxt.setText(currentWeather.getMain().getHumidity() + "%");
        pressureTxt.setText(currentWeather.getMain().getPressure() + "hPa");

        //sets icon resource and wind data
        icon.setImageResource(functions.setIcon(this, currentWeather.getWeather().getIcon()));//sets current weather icon
        windTxt.setText(functions.setWind(currentWeather.getWind().getSpeed(), currentWeather.getWind().getDeg()));

        //Update current dt & time
        if (currentWeather.getDt() > dt) {
            // dt only moves forward, and the last-updated text is redrawn here only when this
            // reading is newer than any seen before.
            dt = currentWeather.getDt();
            updateTime();
        }
        // The icon code picks the background state, which is handed to weatherRender on every
        // draw.
        backgroundManager.setWeatherState(currentWeather.getWeather().getIcon());
        weatherRender.setDisplay(backgroundManager.getWeatherState());
    }

    /**
     * Rebuilds all three list adapters, fills clouds and UV index, formats sun and moon times in
     * the device's 12- or 24-hour style, sets both progress bars against the live clock and writes
     * the last-updated text.
     */
    void DisplayFullWeatherData() {
        if (fullWeather == null) return;

        //assign newest data unix time
        if (fullWeather.getCurrent().getDt() > dt) dt = fullWeather.getCurrent().getDt();

        // The alerts block is shown only when the alerts array is non-empty.
        alertsLL.setVisibility((fullWeather.getAlerts().length != 0) ? View.VISIBLE : View.GONE);

        //Adapters
        dailyListAdapter = new DailyListAdapter(fullWeather.getDaily(), this, dt);
        // The hourly adapter also receives device time in milliseconds, while dt is in seconds.
        hourlyListAdapter = new HourlyListAdapter(fullWeather.getHourly(), this, dt, CurrentTime.getTime().getTime());
        alertsListAdapter = new AlertsListAdapter(this, fullWeather.getAlerts());

        //Sets adapters to RecyclerView
        DailyList.setAdapter(dailyListAdapter);
        HourlyList.setAdapter(hourlyListAdapter);
        AlertsList.setAdapter(alertsListAdapter);

        //hourly list, daily list smoothScrollToPosition(0)
        HourlyList.smoothScrollToPosition(0);
        // Every redraw scrolls the lists back to their first item.
        DailyList.smoothScrollToPosition(0);
        AlertsList.smoothScrollToPosition(0);

        //Sets data to text view
        cloudsTxt.setText(fullWeather.getCurrent().getClouds() + "%");//sets clouds
        uviTxt.setText(functions.RoundToOneDecimal(fullWeather.getCurrent().getUvi()));//sets UVI

        String pattern_12Hr = "h:mm a", pattern_24Hr = "H:mm";

        // Picks the pattern from the device's 24-hour setting: 19:05 shows as 7:05 PM with the
        // 12-hour pattern and 19:05 with the 24-hour one.
        String timeFormat = DateFormat.is24HourFormat(this)? pattern_24Hr : pattern_12Hr;
        //noinspection SpellCheckingInspection
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);

        // API times are Unix seconds and Date takes milliseconds, hence the multiply by 1000L;
        // 1,700,000,000 s becomes 1,700,000,000,000 ms.
        Date sunriseDate = new Date(fullWeather.getDaily()[0].getSunrise() * 1000L);
        Date sunsetDate = new Date(fullWeather.getDaily()[0].getSunset() * 1000L);
        // Moon times come from setMoonData, which prefers the stored pair over today's forecast.
        Date[] moonDate = setMoonData();

        String SRText = functions.setTime(sunriseDate, format);
        String SSText = functions.setTime(sunsetDate, format);

        String MRText = functions.setTime(moonDate[0], format);
        String MSText = functions.setTime(moonDate[1], format);

        SRTxt.setText(SRText);
        SSTxt.setText(SSText);
        MRTxt.setText(MRText);
        MSTxt.setText(MSText);

        //Sets Progress
        Calendar calendar = Calendar.getInstance();
        // Progress is measured against a fresh Calendar, not CurrentTime, so the bars reflect the
        // moment of drawing.
        SetProgress(sunriseDate, sunsetDate, SRSSProgressBar, calendar.getTime().getTime());
        SetProgress(moonDate[0], moonDate[1], MRMSProgressBar, calendar.getTime().getTime());

        // dt is a long, so dt * 1000 is computed in long arithmetic.
        Date lastUpdatedDate = new Date(dt * 1000);
        lastUpdatedTxt.setText(functions.setTime(this, calendar.getTime(), lastUpdatedDate));
    }

    /**
     * Returns moonrise then moonset. While the stored moonset is still ahead of CurrentTime the
     * stored pair is used; otherwise today's pair comes from the forecast, with tomorrow's moonset
     * used when today's falls before moonrise. The fallback reads fullWeather, and it is reached
     * from DisplayFullWeatherData after that method's null check.
     */
    Date[] setMoonData() {
        OldMoonData oldMoonData = SaveSystem.loadOldMoonData(this);
        if (oldMoonData != null && oldMoonData.getMoonset() > CurrentTime.getTime().getTime() / 1000) { // if moonset isn't happened yet
            Date moonriseDate = new Date(),
                    moonsetDate = new Date();

            moonriseDate.setTime(oldMoonData.getMoonrise() * 1000L);
            moonsetDate.setTime(oldMoonData.getMoonset() * 1000L);
            return new Date[]{moonriseDate, moonsetDate};
        } else {
            Date moonriseDate = new Date(fullWeather.getDaily()[0].getMoonrise() * 1000L);
            Date moonsetDate = new Date(fullWeather.getDaily()[0].getMoonset() * 1000L);

            if (moonsetDate.getTime() < moonriseDate.getTime())
                moonsetDate.setTime(fullWeather.getDaily()[1].getMoonset() * 1000L);// use next day's moonset when today's is before moonrise
            return new Date[]{moonriseDate, moonsetDate};
        }
    }

    void updateTime() {
        // Rewrites the last-updated text from dt against the CurrentTime snapshot, whereas
        // DisplayFullWeatherData fills the same field using the live clock.
        Date date = new Date(dt * 1000L);
        lastUpdatedTxt.setText(functions.setTime(this, CurrentTime.getTime(), date));
    }

    /**
     * Pins the bar at 0 before start and 100 after end, and passes only in-between times to
     * functions.Range with bounds 0 and 100. Example: sunrise 06:00 and sunset 18:00 give 0 at
     * 05:00 and 100 at 19:00.
     */
    private void SetProgress(Date start, Date end, ProgressBar ProgressBar, long current) {
        int progress;
        Log.d(TAG, "start: " + start.getTime());
        Log.d(TAG, "end: " + end.getTime());
        Log.d(TAG, "current: " + current);
        Log.d(TAG, "current: " + new Date(current));

        if (current < start.getTime())
            progress = 0;
        else if (current > end.getTime())
            progress = 100;
        else {
            progress = functions.Range(start.getTime(), end.getTime(), 0, 100, current);
            Log.d(TAG, "SetProgress: " + progress);
        }
        ProgressBar.setProgress(progress);
    }

    private void initialize() {
        // Looks up each view once; the other methods assume these exist, except mainLL, which
        // exists only in the standard layout.
        weatherRender = findViewById(R.id.weatherRenderer);
        loadingBar = findViewById(R.id.loadingView);
        CurrentTime = Calendar.getInstance();//get current time
        topView = findViewById(R.id.topView);
        currentTempTxt = findViewById(R.id.CurrentTempTxt);
        cityTxt = findViewById(R.id.CityTxt);
        infoTxt = findViewById(R.id.InfoTxt);
        nestedScrollView = findViewById(R.id.nestedList);
        DailyList = findViewById(R.id.DailyList);
        HourlyList = findViewById(R.id.HourlyList);
        AlertsList = findViewById(R.id.AlertsList);
        tempMinTxtTitle = findViewById(R.id.minTempTxtTitle);
        maxCurrentTempView = findViewById(R.id.maxCurrentTempView);
        tempMinTxt = findViewById(R.id.minTempTxt);
        tempMaxTxt = findViewById(R.id.maxTempTxt);
        tempFLTxt = findViewById(R.id.FeelsLikeTxt);
        cloudsTxt = findViewById(R.id.CloudsTxt);
        visibilityTxt = findViewById(R.id.visibilityTxt);
        humidityTxt = findViewById(R.id.humidityTxt);
        pressureTxt = findViewById(R.id.pressureTxt);
        windTxt = findViewById(R.id.windTxt);
        uviTxt = findViewById(R.id.uviTxt);
        SRTxt = findViewById(R.id.SRTxt);
        SSTxt = findViewById(R.id.SSTxt);
        MRTxt = findViewById(R.id.MRTxt);
        MSTxt = findViewById(R.id.MSTxt);
        SRSSProgressBar = findViewById(R.id.SRSSProgress);
        MRMSProgressBar = findViewById(R.id.MRMSProgress);
        lastUpdatedTxt = findViewById(R.id.LUTxt);
        icon = findViewById(R.id.weatherIcon);
        mainView = findViewById(R.id.relativeLayout);
        menu = findViewById(R.id.menu);
        menuBtn = findViewById(R.id.menuBtn);
        dim_bg = findViewById(R.id.dim_layout);
        alertsLL = findViewById(R.id.alertsLL);

        // A missing MainLL marks the motion layout, where the dim backdrop is brought forward; the
        // menu is brought forward after it so it still sits on top.
        if (findViewById(R.id.MainLL) == null) {
            isMotionLayout = true;
            dim_bg.bringToFront();
        }
        else {
            mainLL = findViewById(R.id.MainLL);
        }

        menu.bringToFront();

        //disable nested scroll view
        DailyList.setNestedScrollingEnabled(false);
        // The vertical lists hand their scrolling to the enclosing scroll view, while the hourly
        // list scrolls horizontally on its own.
        AlertsList.setNestedScrollingEnabled(false);
        //noinspection ConstantConditions
        DailyList.setLayoutManager(new LinearLayoutManager(this));
        AlertsList.setLayoutManager(new LinearLayoutManager(this));
        HourlyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Toggles menu and backdrop together and keeps isMenuOpen in step, which onResume and back
     * handling rely on.
     */
    private void open_closeMenu() {
        if (!isMenuOpen) {
            dim_bg.setVisibility(View.VISIBLE);
            menu.setVisibility(View.VISIBLE);
            isMenuOpen = true;
        } else {
            dim_bg.setVisibility(View.INVISIBLE);
            menu.setVisibility(View.GONE);
            isMenuOpen = false;
        }
    }

    /**
     * Public overload taking a View, the signature a layout click attribute needs.
     */
    public void open_closeMenu(View view) {
        open_closeMenu();
    }

    //When menu button is clicked open about page
    void OpenAboutPage() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    //Opens widget log page
    private void OpenWidgetLog() {
        startActivity(new Intent(this, WidgetLogActivity.class));
    }

    private void OpenLogPage() {
        startActivity(new Intent(this, LogActivity.class));
    }

    public void openUVIndexInfo(View view) {
        Intent intent = new Intent(this, UVIndexInfoActivity.class);
        // Without current data a toast is shown and no page starts; otherwise the UV index travels
        // in the extra named uvIndex.
        if (fullWeather == null || fullWeather.getCurrent() == null) {
            Toast.makeText(this, R.string.not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        Float uv = fullWeather.getCurrent().getUvi();
        intent.putExtra("uvIndex", uv);
        startActivity(intent);
    }

    /**
     * Root view, the anchor every snackbar here is made on.
     */
    public View getMainView() {
        return mainView;
    }

    void loadingStarted() {
        // Default banner text is the updating string.
        loadingStarted(R.string.updating);
    }
    /**
     * Sets the banner text at once but shows the banner 300 ms later, through a Handler bound to
     * the calling thread's looper.
     */
    void loadingStarted(int resId) {
        TextView loadingTxt = loadingBar.findViewById(R.id.loadingTxt);
        loadingTxt.setText(resId);
        new Handler().postDelayed(() -> {
            functions.setAnimation(MainActivity.this, loadingBar, R.anim.scale_in);
            loadingTxt.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);
        }, 300);
    }
    /**
     * Three steps on one handler: at 500 ms the text becomes success or failure, at 900 ms the
     * text hides, and at 1000 ms the banner scales out and hides. Every call here comes through
     * runOnUiThread, so the handler is tied to the main looper.
     */
    void loadingFinished(boolean success) {
        TextView loadingTxt = loadingBar.findViewById(R.id.loadingTxt);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            loadingTxt.setText((success) ? R.string.updating_success : R.string.updating_fail);
        }, 500);
        handler.postDelayed(() -> {
           loadingTxt.setVisibility(View.INVISIBLE);
        }, 900);
        handler.postDelayed(() -> {
            functions.setAnimation(MainActivity.this, loadingBar, R.anim.scale_out);
            loadingBar.setVisibility(View.INVISIBLE);
        }, 1000);
    }

    /**
     * Adapts a SnackbarOnDismiss into a Snackbar callback that runs it after the base onDismissed
     * for every dismissal event; this is how each snackbar frees its queue key.
     */
    private static BaseTransientBottomBar.BaseCallback<Snackbar> addOnDismissSnackbar(SnackbarOnDismiss dismissEvent) {
        return new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                dismissEvent.onDismiss();
            }
        };
    }

    public void OpenSource(View view) {
        // Builds the city page address from the current weather id; with no data or an empty city
        // name the id part is left empty.
        String url = "https://openweathermap.org/city/" + ((currentWeather != null && !currentWeather.getName().equals("")) ? currentWeather.getId() : "");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void checkBackgroundLocation(Intent intent) {
        // Acts only on API 30 and later. A launch from the widget with foreground but no
        // background permission shows the prompt; when background permission is already held, the
        // stored request flag is set to true and saved if it was not yet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;

        //request background location when User update Widget and don't have background location permission yet
        if (intent.getBooleanExtra("startFromWidget", false)
                && DeviceCheck.checkLocationPermission(this)
                && !DeviceCheck.checkLocationPermissionBackground(this)) {
            requestBackgroundLocation();
            return;
        }
        if (DeviceCheck.checkLocationPermissionBackground(this)) { // if User have background location permission
            CheckState state = SaveSystem.loadStateData(this);

            if (!state.isRequestForBgLocation()) {
                state.setRequestForBgLocation(true);

                SaveSystem.SaveState(this, new Gson().toJson(state));
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestBackgroundLocation() {
        final CheckState state = SaveSystem.loadStateData(this);

        // The prompt appears only while the stored flag is true; cancelling with don't-show-again
        // ticked clears it.
        if (!state.isRequestForBgLocation()) return;

        // Display requesting dialog
        final CheckBox checkBox = new CheckBox(this);
        checkBox.setText(R.string.dont_show_again);
        final CustomViewDialog dialog = new CustomViewDialog();
        dialog.Builder(this, true)
                .setTitle(getString(R.string.access_background_location))
                .setMessage(getString(R.string.all_time_location_dialog))
                .dialogWithTwoButtons()
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.go_to_settings))
                .addCustomView(checkBox)
                .onButtonClick(new DialogButtonEvents() {
                    @Override
                    public void onLeftButtonClick() {
                        // The choice is saved only on cancel with the box ticked; going to
                        // settings leaves the flag unchanged.
                        if (checkBox.isChecked()) {
                            state.setRequestForBgLocation(false);

                            // set new state
                            SaveSystem.SaveState(MainActivity.this, new Gson().toJson(state));
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButtonClick() {
                        // Opens this app's details page in system settings, where background
                        // location can be granted; the flags keep that page out of the back stack
                        // and recents.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .onDismissListener(dialogInterface -> dialogRemoveAndNext(dialog_all_time_location_priority));
        dialogQueue.add(dialog, dialog_all_time_location_priority);
    }

    //get permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads only the second result, the coarse entry in requestPermission's array, and only
        // when at least two came back; a cancelled request has empty arrays and leaves the value
        // as it was. Granted stores 1 rather than PERMISSION_GRANTED (0), so 0 keeps meaning no
        // answer yet.
        if (requestCode == REQUEST_CODE_PERMISSIONS && grantResults.length > 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) { // if permission is granted
                onLocationPermissionResult = 1;
            } else { // if permission denied
                onLocationPermissionResult = PackageManager.PERMISSION_DENIED;
            }
        }
    }

    void dialogRemoveAndNext(int id) {
        // Called from every dismiss hook: drops the entry under that key and asks the queue for
        // the next one.
        dialogQueue.remove(id);
        dialogQueue.showNext();
    }



    /**
     * Reacts only to going offline and back: onLost marks offline, and onAvailable refreshes the
     * time snapshot and reruns getLocation only if the screen was offline, so switching between
     * live networks causes no extra request.
     */
    ConnectivityManager.NetworkCallback  networkCallback = new ConnectivityManager.NetworkCallback () {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);

            if (!isOffline) return;

            //Reset Current Time
            CurrentTime = Calendar.getInstance();//getting current time
            getLocation();

            isOffline = false;
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);

            isOffline = true;
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters the callback added in onCreate so it stops being called for this destroyed
        // activity.
        super.onDestroy();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
    }

    private void addNetworkCallback() {
        // From API 24 the callback follows the default network; older versions listen to any
        // network that has the internet capability.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }else {
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        }
    }
}

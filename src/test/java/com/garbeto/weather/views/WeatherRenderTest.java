/*
 * Tests how weather is drawn. BackgroundManager turns an icon code into a WeatherState.
 * WeatherRender paints each state with its own sky colour. A first clear scene leaves the view
 * hidden so the next scene can fade in, and fireworks depend on the renderer's month and day
 * fields. The render helper launches MainActivity and takes its renderer. assertSky sets a scene,
 * lets its timers run and samples one pixel from a frame drawn by frame.
 */
package com.garbeto.weather.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.garbeto.weather.AppTest;
import com.garbeto.weather.BackgroundManager;
import com.garbeto.weather.MainActivity;
import com.garbeto.weather.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class WeatherRenderTest extends AppTest {

    @Test
    public void iconCodePicksTheScene() {
        // Codes 09 and 10 give RAIN by day or night alike. Codes 03 and 04 fall into the same
        // cloud families as 02 and 50. For example, "03n" gives CLOUDS_NIGHT and "04d" gives
        // CLOUDS2.
        String[] icons = {"01d", "01n", "02d", "03n", "04d", "50n", "09d", "10n", "11d", "13n"};
        WeatherState[] scenes = {WeatherState.CLEAR, WeatherState.CLEAR_NIGHT, WeatherState.CLOUDS, WeatherState.CLOUDS_NIGHT,
                WeatherState.CLOUDS2, WeatherState.CLOUDS2_NIGHT, WeatherState.RAIN, WeatherState.RAIN, WeatherState.THUNDER, WeatherState.SNOW};
        BackgroundManager backgroundManager = new BackgroundManager();
        for (int i = 0; i < icons.length; i++) {
            backgroundManager.setWeatherState(icons[i]);
            // The icon code is the failure message, so a failed assertion names the code that was
            // mapped wrongly.
            assertEquals(icons[i], scenes[i], backgroundManager.getWeatherState());
        }
    }

    /**
     * The view comes from a launched activity, so it has a laid-out size for frame to use.
     */
    WeatherRender render() {
        MainActivity activity = launchMain(new Intent(app, MainActivity.class));
        return activity.findViewById(R.id.weatherRenderer);
    }

    /**
     * The bitmap takes the view's current size, and a view with a zero width or height makes
     * createBitmap throw.
     */
    static Bitmap frame(WeatherRender render) {
        Bitmap bitmap = Bitmap.createBitmap(render.getWidth(), render.getHeight(), Bitmap.Config.ARGB_8888);
        render.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * After the scene's first frame, which also paints its background, the sky near the top-left
     * corner, where no cloud, drop or star is drawn yet, is the scene's colour, fading a little
     * as the gradient runs down.
     */
    static void assertSky(int colour, WeatherRender render, WeatherState scene) {
        render.setDisplay(scene);
        // Runs the scene change's posted work for 400 ms of main-looper time before any frame is
        // drawn.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        frame(render);
        int pixel = frame(render).getPixel(1, 100);
        // Each channel may differ by up to 9, so for the day sky (0, 150, 250) a green of anything
        // from 141 to 159 passes.
        assertTrue(scene + " " + Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(colour)) < 10
                && Math.abs(Color.green(pixel) - Color.green(colour)) < 10 && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 10);
    }

    @Test
    public void eachSceneDrawsItsSky() {
        WeatherRender render = render();
        // THUNDER shares the grey of CLOUDS2, and every night scene shares the same dark blue.
        int day = Color.rgb(0, 150, 250), night = Color.rgb(2, 10, 30), grey = Color.rgb(60, 80, 119);

        // RAIN comes first because the first scene set on a renderer is the one that colours the
        // main view, which the next assertion checks.
        assertSky(Color.BLACK, render, WeatherState.RAIN);
        // The first scene also colours the screen behind the view
        assertEquals(Color.rgb(33, 37, 38), ((ColorDrawable) render.mainActivity.getMainView().getBackground()).getColor());
        assertSky(day, render, WeatherState.CLEAR);
        assertSky(night, render, WeatherState.CLEAR_NIGHT);
        assertSky(day, render, WeatherState.CLOUDS);
        assertSky(night, render, WeatherState.CLOUDS_NIGHT);
        assertSky(grey, render, WeatherState.CLOUDS2);
        assertSky(night, render, WeatherState.CLOUDS2_NIGHT);
        assertSky(grey, render, WeatherState.THUNDER);
        assertSky(Color.rgb(43, 48, 58), render, WeatherState.SNOW);
    }

    @Test
    public void aFirstClearSceneIsSetUpSoTheNextSceneFadesIn() {
        WeatherRender render = render();
        assertSky(Color.rgb(0, 150, 250), render, WeatherState.CLEAR);
        render.setDisplay(WeatherState.RAIN);
        // Checked straight after setDisplay with no looper time, so it sees the view at the start
        // of the fade-in.
        assertEquals(View.INVISIBLE, render.getVisibility());
    }

    @Test
    public void fireworksOnlyInTheFirstWeekOfJanuaryAtNight() {
        WeatherRender render = render();
        // A clear night scene is set before any date change.
        assertSky(Color.rgb(2, 10, 30), render, WeatherState.CLEAR_NIGHT);

        // Month 0 is January, so 5 lies outside it. No firework appears in 700 frames.
        render.month = 5;
        for (int i = 0; i < 700; i++) render.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        assertTrue(render.fireworks.isEmpty());

        render.month = 0;
        // The 7th is the last day that still counts as the first week.
        render.day = 7;
        // Stops at the first firework, or after 3000 frames. The frames are drawn on a small
        // canvas because the firework list is filled as frames are drawn, whatever the canvas
        // size.
        for (int i = 0; i < 3000 && render.fireworks.isEmpty(); i++) render.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        assertTrue(render.fireworks.get(0) instanceof com.garbeto.library.firework.Firework);
    }
}

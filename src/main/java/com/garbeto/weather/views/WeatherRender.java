/*
 * Draws an animated weather backdrop. onDraw requests another draw on every frame, so draw runs
 * continuously and switches on weatherState to one painter that layers a gradient, moving
 * particles or clouds, and optional fireworks. setDisplay schedules a state change 300 ms later
 * and raises update, and the next frame's painter consumes that flag once to choose a new
 * background colour, rebuild clouds and call setBackground. setBackground sets the host activity's
 * main view colour directly the first time, then later fades it from the previous colour to the
 * new one while fading this view back in. Particle lists persist across frames and are pruned
 * through a separate removal list after each pass.
 */
package com.garbeto.weather.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.garbeto.library.firework.Firework;
import com.garbeto.weather.MainActivity;
import com.garbeto.weather.R;
import com.garbeto.weather.functions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class WeatherRender extends View {
    MainActivity mainActivity;
    Paint paint = new Paint();
    ArrayList<Star> stars = new ArrayList<>();
    ArrayList<Meteor> meteors = new ArrayList<>();
    ArrayList<Rain> rain = new ArrayList<>();
    ArrayList<Snow> snow = new ArrayList<>();
    ArrayList<Cloud> clouds = new ArrayList<>();
    /**
     * Scratch list reused by each draw helper to collect items to drop after iterating, since
     * removing inside a for-each loop would throw ConcurrentModificationException; each helper
     * clears it first.
     */
    ArrayList<Object> removeObj = new ArrayList<>();
    Random r = new Random();
    Context context;
    /**
     * width and height are captured from the first onDraw and must be positive before any painter
     * runs, because Random.nextInt(bound) throws on a bound of zero; OldBackgroundColor holds the
     * colour being replaced so the fade can start from it.
     */
    int width = 0, height = 0, OldBackgroundColor, BackgroundColor;
    /**
     * False until setBackground has run once; it makes the first background assignment instant and
     * lets later setDisplay calls fade the view.
     */
    boolean initUpdate;
    WeatherState weatherState = WeatherState.CLEAR;
    /**
     * Raised by the delayed task in setDisplay and cleared by whichever painter draws next, so
     * each state's one-time setup runs on its first frame only.
     */
    boolean update = false;
    /**
     * Both are true for any state change except CLOUDS to CLOUDS_NIGHT or back, where the existing
     * clouds are kept and the view is not faded.
     */
    private boolean clearClouds, hideView;
    Cloud cloud;
    /**
     * Calendar month and day, read once on the first frame; month is zero-based, so 0 is January.
     */
    int month = -1, day = -1;
    /**
     * Holds both library Firework objects and Firework2 objects, hence the Object element type and
     * the instanceof checks in newYear.
     */
    ArrayList<Object> fireworks = new ArrayList<>();
    ArrayList<Object> removeFireworks = new ArrayList<>();


    public WeatherRender(Context context) {
        super(context);
    }

    public WeatherRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The cast means this view must be inflated from MainActivity, otherwise it throws
        // ClassCastException; the activity's main view is what setBackground and
        // animateColorChange recolour.
        mainActivity = (MainActivity) context;
    }

    //setup view
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are captured once; later size changes are not picked up.
        if (width==0 && height==0) {
            width = getWidth();
            height = getHeight();
        }
        if (month == -1 && day == -1) {
            Calendar calendar = Calendar.getInstance();
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Requesting another draw at the end of every frame keeps the animation running for as
        // long as the view is shown.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs onDraw first, so width, height, month and day are set before the
        // painters below use them.
        super.draw(canvas);
        //cycle which background to draw
        switch (weatherState) {
            case CLEAR:
                clear(canvas);
                break;
            case CLEAR_NIGHT:
                stars(canvas);
                break;
            case RAIN:
                rain(canvas);
                break;
            case SNOW:
                snow(canvas);
                break;
            case CLOUDS2:
                clouds2(canvas);
                break;
            case CLOUDS:
                clouds1(canvas);
                break;
            case CLOUDS_NIGHT:
                clouds1Night(canvas);
                break;
            case CLOUDS2_NIGHT:
                clouds2Night(canvas);
                break;
            case THUNDER:
                thunder(canvas);
                break;
        }
    }

    //draw default clear
    void clear(Canvas canvas) {

        int topColour = Color.rgb(0, 150, 250);
        // Runs once per state change: records the new background colour and starts the background
        // transition.
        if (update) {
            changeBackgroundColor(Color.rgb(0, 100, 230));
            setBackground(canvas);
            update = false;
        }
        // The six-argument form runs from top-left to bottom-right, so this blue fades diagonally
        // rather than straight down.
        drawGradient(canvas, topColour, 0, 0, getWidth(), getHeight());
        events(canvas);
    }

    //creates a vertical gradient from top colour to transparent at bottom
    void drawGradient(Canvas canvas, int topColour, float bottom) {
        // With x0 and x1 both 0 the gradient runs straight down from y 0 to bottom, and CLAMP
        // leaves everything below bottom transparent.
        drawGradient(canvas, topColour, 0, 0, 0, bottom);
    }

    //creates a gradient from topColour to transparent between the start point and the end point.
    void drawGradient(Canvas canvas, int topColour, float x0, float y0, float x1, float y1) {
        // A separate Paint keeps the shader off the shared paint field used for particles.
        Paint p = new Paint();
        p.setShader(new LinearGradient(x0, y0, x1, y1, topColour, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawPaint(p);
    }

    //draw stars
    void stars(Canvas canvas) {
        int topColour = Color.rgb(2, 10, 30);
        if (update) {
            changeBackgroundColor(Color.rgb(2, 31, 89));
            setBackground(canvas);
            update = false;
        }
        paint = new Paint();
        //draw background
        drawGradient(canvas, topColour, getHeight());

        paint.setColor(Color.WHITE);
        //add new stars
        if(stars.size() < 100) {
            stars.add(new Star(r.nextInt(width), r.nextInt(height), r.nextInt(1000)));
        }
        //draw stars on screen
        drawStars(canvas);
        //add meteor
        if (r.nextInt(1000) == 1) {
            meteors.add(new Meteor(0, r.nextInt(height)));
        } else if (r.nextInt(1000) == 1) {
            meteors.add(new Meteor(r.nextInt(width), 0));
        }
        drawMeteor(canvas);
        // Passing false marks this as a night scene, which is what lets the New Year fireworks
        // appear.
        events(canvas, false);
    }
    
    void clouds2(Canvas canvas) {
        int topColour = Color.rgb(60, 80, 119);
        if (update) {
            changeBackgroundColor(Color.rgb(70, 94, 139));
            // A new single cloud replaces the previous one on each state change; because update is
            // raised together with the state, cloud is set before the cloud.draw below runs.
            createCloud();
            setBackground(canvas);
            update = false;
        }
        drawGradient(canvas, topColour, getHeight());
        events(canvas);
        paint.setColor(Color.WHITE);
        cloud.draw(canvas);
    }

    void clouds2Night(Canvas canvas) {
        int topColour = Color.rgb(2, 10, 30);
        if (update) {
            changeBackgroundColor(Color.rgb(2, 31, 89));
            createCloud();
            setBackground(canvas);
            update = false;
        }
        drawGradient(canvas, topColour, getHeight());
        events(canvas, false);
        paint.setColor(Color.WHITE);
        cloud.draw(canvas);
    }

    void clouds1(Canvas canvas) {
        int topColour = Color.rgb(0, 150, 250);
        if (update) {
            // When switching between CLOUDS and CLOUDS_NIGHT clearClouds is false, so the current
            // clouds are neither cleared here nor recreated by createClouds and keep their
            // positions across the change.
            if (clearClouds) clouds.clear();
            changeBackgroundColor(Color.rgb(0, 100, 230));
            createClouds();
            setBackground(canvas);
            update = false;
        }
        drawGradient(canvas, topColour, 0, 0, getWidth(), getHeight());
        events(canvas);
        paint.setColor(Color.WHITE);

        for (Cloud cloud1 : clouds) {
            cloud1.draw(canvas);
        }
    }

    void clouds1Night(Canvas canvas) {
        int topColour = Color.rgb(2, 10, 30);
        if (update) {
            if (clearClouds) clouds.clear();
            changeBackgroundColor(Color.rgb(2, 31, 89));
            createClouds();
            setBackground(canvas);
            update = false;
        }
        drawGradient(canvas, topColour, 0, 0, getWidth(), getHeight());
        events(canvas, false);
        paint.setColor(Color.WHITE);

        for (Cloud cloud1 : clouds) {
            cloud1.draw(canvas);
        }
    }

    /**
     * Builds the single cloud shared by both CLOUDS2 states from the cloud3 drawable and the
     * captured view size.
     */
    void createCloud() {
        Drawable cloud = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cloud3, context.getTheme());

        this.cloud = new Cloud(cloud, width, 0, height * 2, height, 3);
    }

    //create clouds
    void createClouds() {
        // Skipped when clearClouds is false so the existing pair keeps drawing; otherwise two
        // clouds are appended, relying on the caller having just cleared the list.
        if (!clearClouds) return;

        Drawable cloud1 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cloud1, context.getTheme());
        Drawable cloud5 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cloud5, context.getTheme());

        clouds.add(new Cloud(cloud1, width, 0, height / 2, height / 4, 1));
        clouds.add(new Cloud(cloud5, width, 0, height / 2, height / 4, 2));
    }

    //draw thunder storm
    void thunder(Canvas canvas) {
        int topColour = Color.rgb(60, 80, 119);
        if (update) {
            changeBackgroundColor(Color.rgb(70, 94, 139));
            setBackground(canvas);
            // A fresh Paint drops the shadow, stroke and anti-alias settings left by a previous
            // painter.
            paint = new Paint();
            update = false;
        }
        drawGradient(canvas, topColour, getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        events(canvas);

        //1% chance of a lightning strike per frame
        if (r.nextInt(100) != 50) return;

        Path path = new Path();
        paint.setAntiAlias(true);
        // Adding two draws from 0 to width/2 - 1 makes the bolt start near the middle more often
        // than near the edges; with width 1080 the start lies in 0 to 1078, 100 px from the top,
        // with steps 2 to 9.
        drawThunder(path, r.nextInt(width / 2) + r.nextInt(width / 2), 100, 10, 2);
        path.close();

        // Stroke and glow settings apply only on strike frames; the FILL style set above on every
        // frame resets the style afterwards.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setShadowLayer(20.0f, 0.0f, 0.0f, Color.YELLOW);
        canvas.drawPath(path, paint);
    }

    //draw rain
    private void rain(Canvas canvas) {
        if (update) {
            changeBackgroundColor(Color.rgb(33, 37, 38));
            setBackground(canvas);
            paint = new Paint();
            update = false;
        }
        // Black fades to transparent by half the height, leaving the lower half clear.
        drawGradient(canvas, Color.BLACK, getHeight() / 2);
        events(canvas, false);
        paint.setColor(Color.WHITE);
        // One drop is added per frame at a random x on the top edge with a third argument of 150
        // to 199; drawRain removes drops once they pass the bottom.
        rain.add(new Rain(r.nextInt(width), 0, (r.nextInt(50) + 150)));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        paint.setAntiAlias(true);
        drawRain(canvas);
    }

    //draw snow

    private void snow(Canvas canvas) {
        int topColour = Color.rgb(43, 48, 58);
        if (update) {
            changeBackgroundColor(Color.rgb(23, 28, 38));
            setBackground(canvas);
            update = false;
        }
        drawGradient(canvas, topColour, getHeight() / 2);
        events(canvas, false);
        paint.setColor(Color.WHITE);
        paint = new Paint();
        // Same per-frame spawning as rain, with a third argument of 100 to 149.
        snow.add(new Snow(r.nextInt(width), 0, (r.nextInt(50) + 100)));
        drawSnow(canvas);
    }

    //draw meteors
    private void drawMeteor(Canvas canvas) {
        removeObj.clear();
        for (Meteor meteor : meteors) {
            meteor.draw(canvas);
            // A meteor is dropped once its x is more than 500 px past the right edge, e.g. with
            // width 1080 once x exceeds 1580.
            if (meteor.x - 500 > width) removeObj.add(meteor);
        }
        // Removal happens after the loop so the list is not changed while it is being iterated.
        for(Object o : removeObj) {
            meteors.remove(o);
        }
    }

    private void drawSnow(Canvas canvas) {
        removeObj.clear();
        for (Snow flake : snow) {
            flake.draw(canvas, paint);
            if (flake.y > height) removeObj.add(flake);
        }
        for(Object o : removeObj) {
            snow.remove(o);
        }
    }
    
    //draw stars
    private void drawStars(Canvas canvas) {
        removeObj.clear();
        for (Star star : stars) {
            star.draw(canvas, paint);
            if (star.time == 0) removeObj.add(star);
        }
        for (Object o : removeObj) {
            stars.remove(o);
        }
    }

    //draw rain
    private void drawRain(Canvas canvas) {
        removeObj.clear();
        for (Rain drop : rain) {
            drop.draw(canvas, paint);
            if (drop.y > height) removeObj.add(drop);
        }
        for (Object o : removeObj) {
            rain.remove(o);
        }

    }

    //draw Thunder
    private void drawThunder(Path path, int startX, int startY, int segments, int start) {
        // Step i ends at y = i * 100 with x shifted by -100 to 99 px, and each step starts where
        // the last ended. Before each step a 1-in-5 roll recurses with segments - i + 2 and start
        // i to grow a branch from the current point: with segments 10, a branch at i 3 runs steps
        // 3 to 8, at i 5 only steps 5 and 6, and from i 6 on it draws nothing.
        int x = startX, y = startY;
        for (int i = start; i < segments; i++) {
            if (r.nextInt(5) == 1) {
                drawThunder(path, x, y, segments - i + 2, i);
            }
            // moveTo before every lineTo makes each step its own sub-path starting at the previous
            // end point.
            path.moveTo(x, y);
            x += r.nextInt(200) - 100;
            y = i * 100;
            path.lineTo(x, y);
        }
    }

    //set background of main container
    void setBackground(Canvas canvas) {
        // The first call sets the main view colour at once and returns, so startup has no colour
        // fade and no fade-in.
        if(!initUpdate) {
            mainActivity.getMainView().setBackgroundColor(BackgroundColor);
            initUpdate = true;
            return;
        }
        // Fills this frame with the new colour before the delayed fade begins.
        canvas.drawColor(BackgroundColor);

        // After 300 ms the main view fades from the old to the new colour over 600 ms, and if
        // setDisplay hid this view it fades back in.
        final Handler h = new Handler();
        h.postDelayed(() -> {
            animateColorChange(canvas, OldBackgroundColor, BackgroundColor);
            if (hideView) {
                functions.setAnimation(context, this, R.anim.fade_in);
                setVisibility(VISIBLE);
            }
        }, 300);
    }

    //decide what to display
    public void setDisplay(WeatherState weatherState) {
        // Re-selecting the current state does nothing once a background has been set, so no fade
        // or reset happens. The first call always runs, even for the initial CLEAR.
        if (this.weatherState == weatherState && initUpdate) return;
        // Defaults to a full transition: rebuild the clouds and fade the view out and back in.
        clearClouds = true;
        hideView = true;

        if ((this.weatherState == WeatherState.CLOUDS && weatherState == WeatherState.CLOUDS_NIGHT) ||
                (this.weatherState == WeatherState.CLOUDS_NIGHT && weatherState == WeatherState.CLOUDS)) {
            clearClouds = false;
            hideView = false;
        }
        // State and update change together after 300 ms, so the fade-out runs first while the old
        // scene keeps drawing.
        final Handler h = new Handler();
        h.postDelayed(() -> {
            update = true;
            this.weatherState = weatherState;

        }, 300);
        // No fade-out happens before the first background is set, so the initial scene appears
        // without hiding the view.
        if (initUpdate && hideView) {
            functions.setAnimation(context, this, R.anim.fade_out);
            setVisibility(INVISIBLE);
        }
        invalidate();
    }

    private void events(Canvas canvas) {
        events(canvas, true);
    }

    /**
     * Only night scenes take part: from 1 to 7 January they run newYear on every frame, while day
     * scenes do nothing here.
     */
    private void events(Canvas canvas, boolean isDay) {
        if (!isDay) {
            if (month == 0 && day <= 7) {
                newYear(canvas);
            }

        }
    }

    private void newYear(Canvas canvas) {
        //just-for-fun new year celebration
        if (r.nextInt(70)==4 && fireworks.size() < 2) {
            if (weatherState == WeatherState.RAIN) {
                // Rain scenes use Firework2 with one colour; the others build a library Firework
                // with two colours from getColor, 20 or 30 lines and type 0 or 1.
                fireworks.add(new Firework2(r.nextInt(width), r.nextInt(height/2), getColor(r.nextInt(4))));
            } else {
                fireworks.add(new Firework(r.nextInt(width), r.nextInt(height/2)).setColor(getColor(r.nextInt(4)), getColor(r.nextInt(4)))
                        .setLineNum((r.nextInt(2)+2) * 10)
                        .setType(r.nextInt(2)).create());
            }
        }


        for (Object o : fireworks) {
            if (o instanceof Firework) {
                Firework firework = (Firework) o;
                firework.update(canvas, new Paint());
                if (firework.isFinished()) removeFireworks.add(o);
            }
            if (o instanceof Firework2) {
                Firework2 firework = (Firework2) o;
                firework.update();
                firework.draw(canvas);
                if (firework.isFinished()) removeFireworks.add(firework);
            }
        }
        // Finished fireworks are removed after the loop, and the removal list is emptied for the
        // next frame.
        fireworks.removeAll(removeFireworks);
        removeFireworks.clear();
    }

    //background changing functions
    void changeBackgroundColor(int value) {
        // Keeps the outgoing colour so setBackground can fade from it.
        OldBackgroundColor = BackgroundColor;
        BackgroundColor = value;
    }

    void animateColorChange(Canvas canvas, int ColorFrom, int ColorTo) {
        checkAnimationScale();
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), ColorFrom, ColorTo);
        colorAnimation.setDuration(600); // milliseconds
        // Each animated ARGB value is applied to the activity's main view, not to this view.
        colorAnimation.addUpdateListener((ValueAnimator animator) -> mainActivity.getMainView().setBackgroundColor((int) animator.getAnimatedValue()));
        colorAnimation.start();
    }

    private void checkAnimationScale() {
        // Reads the system animator duration scale, using 1.0 when the setting is absent.
        float currentScale = Settings.Global.getFloat(mainActivity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        if (currentScale == 1.0f) {
            return;
        }

        try {
            // For any scale other than 1.0, ValueAnimator's static setDurationScale is called
            // through reflection to force 1.0 so the 600 ms fade keeps its length; any failure is
            // rethrown as a RuntimeException.
            Method method = ValueAnimator.class.getMethod("setDurationScale", float.class);
            method.invoke(null, 1.0f);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //get color based on index
    int getColor(int num) {
        // Maps 0 to 2 to their own opaque ARGB colours; 3 and any other value fall to the default.
        switch (num) {
            case 0:
                return 0xFF3D85C6;
            case 1:
                return 0xFF6BA738;
            case 2:
                return 0xFFC18B30;
            default:
                return 0xFFF44336;
        }
    }
}

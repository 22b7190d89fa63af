/*
 * A drifting cloud sprite that draws itself at its current position, then moves left by speed
 * pixels on each draw, wrapping back to where it started.
 */
package com.garbeto.weather.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class Cloud {

    Drawable cloud;
    int startX;
    int x;
    int y;
    int width;
    int height;
    int speed;

    public Cloud(Drawable cloud, int x, int y, int width, int height, int speed) {

        this.cloud = cloud;
        this.startX = x;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.speed = speed;
    }


    void draw(Canvas canvas) {
        this.cloud.setBounds(x, y, x + width, y + height);
        cloud.draw(canvas);
        // E.g. width 200 and speed 20 from x 0: x reaches -220 after 11 draws and resets.
        x -= speed;
        // Restart from the initial position once fully off the left edge
        if (x < -width) {
            x = startX;
        }
    }
}

/*
 * A snowflake of random radius 2 to 6 that falls 2 to 4 pixels per draw and fades in the bottom
 * 500 pixels of the canvas.
 */
package com.garbeto.weather.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class Snow{
    int x;
    int y;
    int speed;
    int alpha;
    int r;

    public Snow(int x, int y, int alpha){
        this.x = x;
        this.y = y;
        this.alpha = alpha;
        r = new Random().nextInt(5)+2;
        speed = new Random().nextInt(3)+2;
    }

    public void draw(Canvas canvas, Paint paint){
        if(y > canvas.getHeight()-500) {
            // Fades 3 per draw; from 255 at speed 2 that is 85 draws, or 170 pixels.
            this.alpha = Math.max(alpha - 3, 0);
        }
        paint.setColor(Color.argb(alpha,255,255,255));
        canvas.drawCircle(x, y, r, paint);
        y+=speed;
    }
}

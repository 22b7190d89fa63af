/*
 * A tiny white dot of radius 1 or 2 that twinkles as its counter runs down on each draw.
 */
package com.garbeto.weather.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class Star{
    int x;
    int y;
    int size = 3;
    int time;

    public Star(int x, int y,int time){
        this.x = x;
        this.y = y;
        this.time = time;
        size = new Random().nextInt(2)+1;
    }

    public void draw(Canvas canvas,Paint paint){
        // E.g. time 256 gives alpha 1, then 0 at 255, then 254.
        paint.setColor(Color.argb(time%255,255,255,255));
        canvas.drawCircle(x,y,size,paint);
        time--;
    }
}

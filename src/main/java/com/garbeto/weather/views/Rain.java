/*
 * A raindrop drawn as a 60-pixel white line that falls 30 pixels per draw and fades out in the
 * bottom 500 pixels of the canvas.
 */
package com.garbeto.weather.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Rain {

    int x;
    int y;
    int length = 60;
    int alpha;

    public Rain(int x,int y, int alpha){
        this.x = x;
        this.y = y;
        this.alpha = alpha;
    }

    public void draw(Canvas canvas, Paint paint){
        if(y > canvas.getHeight()-500) {
            // Fades 15 per draw, clamped at 0; from alpha 255 it vanishes after 17 draws, about
            // 510 pixels.
            this.alpha = Math.max(alpha - 15, 0);
        }
        paint.setColor(Color.argb(alpha,255,255,255));
        paint.setShader(new LinearGradient(x, y, x, y+length, 0xFFFFFF, 0xFFFFFFFF, Shader.TileMode.REPEAT));
        canvas.drawLine(x, y, x, y+length, paint);
        y+= length/2;
    }
}

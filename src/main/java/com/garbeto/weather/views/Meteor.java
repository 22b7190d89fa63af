/*
 * A white streak that moves down and right on every draw.
 */
package com.garbeto.weather.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Meteor {

    int x;
    int y;

    public Meteor(int x, int y){
        this.x = x;
        this.y = y;
    }

    public void draw(Canvas canvas){
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The tail, 500 by 200 pixels behind the head, matches the 50 by 20 step, so the streak
        // points along its path and fades from transparent at the tail to opaque at the head.
        paint.setShader(new LinearGradient(x-500, y-200, x, y, 0xFFFFFF, 0xFFFFFFFF, Shader.TileMode.REPEAT));
        canvas.drawLine(x,y,x-500,y-200,paint);
        update();
    }

    public void update(){
        x+=50;
        y+=20;
    }

}

/*
 * A glowing, blurred circle that grows and then fades: update advances it one step, and draw
 * paints it at the current size and alpha, until isFinished reports the fade is done.
 */
package com.garbeto.weather.views;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Firework2 {
    int x;
    int y;
    int size = 100;
    int color;
    int time = 0;
    int alpha = 100;
    boolean finish;

    public Firework2(int x, int y, int color){
        this.x = x;
        this.y = y;
        this.color = color;
    }

    public void update(){
        // time rises 3 per update, so fading starts on the 68th update; alpha then falls 5 per
        // update from 100, reaching 0 and setting finish on the 87th.
        if(time>200) {
            if (alpha > 0) {
                alpha -= 5;
            }
        }
        if(size<300){
            size++;
        }
        time+=3;
        if(alpha <= 0){
            finish = true;
        }
    }

    public void draw(Canvas canvas){
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setMaskFilter(new BlurMaskFilter(200, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(x , y , size , paint);
    }

    public boolean isFinished(){
        return finish;
    }
}

/*
 * Draws the bead highlighter image as a square scaled to 15% of the smaller side of the parent
 * frame, centered on the point (x_pos, y_pos). The frame size defaults to 480 by 800 and is
 * replaced by setBeadParentViewFrameSize; onDraw reads it every time, so a new size shows on the
 * next redraw.
 */
package com.pritanix.pocketrosary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/*******************************************************************************
 *  This class determines how the highlighter box will be displayed.
 */
public class BeadSelector extends View {

	double x_pos = getWidth() * 0.49;
	double y_pos = getHeight() * 0.87;

	double screenWidth = 480;
	double screenHeight = 800;

	float speed = 5F;
	float acceleration = .25F;
	
	final double BeadRatio = 0.15;
	double parentBaseSize;
	Bitmap bp;

	public BeadSelector(Context c){
		super(c);
		// Before layout, getWidth() and getHeight() are 0, so both coordinates start at 0 here
		// unless they are assigned later.
		x_pos=getWidth()/2;
		y_pos=getHeight()/2;
	}
   
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint myPaint = new Paint();
		
		parentBaseSize = screenWidth <= screenHeight? screenWidth: screenHeight;
		
		bp = BitmapFactory.decodeResource(this.getResources(), R.drawable.beadhighlighter);
		// With the default 480 by 800 frame, parentBaseSize is 480 and the bitmap becomes
		// (int)(480 * 0.15) = 72 pixels square.
		bp = Bitmap.createScaledBitmap(bp, (int)(parentBaseSize * BeadRatio), (int)(parentBaseSize * BeadRatio), true);
		
		canvas.drawBitmap(bp, (float)x_pos - bp.getHeight()/2, (float)y_pos - bp.getWidth()/2, myPaint);
	
	}

	/**
	 * Decodes the resource again and reports its unscaled size, not the size drawn in onDraw.
	 */
	public int getBeadDrawableWidth(){
		Bitmap bp = BitmapFactory.decodeResource(this.getResources(), R.drawable.beadhighlighter);
		return bp.getWidth();
	}

	public int getBeadDrawableHeight(){
		Bitmap bp = BitmapFactory.decodeResource(this.getResources(), R.drawable.beadhighlighter);
		return bp.getHeight();
	}

	public void setBeadParentViewFrameSize(int width, int height){
		screenWidth = width;
		screenHeight = height;
	}

}

package com.pritanix.pocketrosary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * A View that paints a whole rosary into a bitmap supplied by the caller. Each part is cut from
 * one of the set sheets, each 128x256 pixels. The cross sits in the top square. The decade bead
 * and normal bead sit in the left and right halves of the third quarter. The center piece and
 * connector sit in the left and right halves of the bottom quarter.
 */
public class RosaryDrawer extends View{

	public static int TRUE_WIDTH_FRAME = 480;
	public static int TRUE_HEIGHT_FRAME = 700;
	
	/**
	 * Status value returned by RosaryGetCurrentSet for mixed parts. It is not below the sheet
	 * count, so RosaryDrawerSelectSet ignores it if passed.
	 */
	public static int CUSTOM_SET = 255;
	/**
	 * RosaryDrawerSelectSet accepts this because it is negative, but the constructor turns it into
	 * set 0.
	 */
	public static int RANDOM_SET = -255;
	
	private ArrayList<Bitmap> bp =  new ArrayList<Bitmap>();	
	
	private Bitmap bitmapCross;
	private Bitmap bitmapDecadebead;
	private Bitmap bitmapNormalBead;
	private Bitmap bitmapCenterPiece;
	private Bitmap bitmapConnector;
	
	private Bitmap bitmapShadow;
	private Bitmap bitmapShadowConnector;
	
	double parentBaseSize;
	
	// how far to offset the shadow
	private double shadowOffsetX = 3;
	/**
	 * Both offsets are in frame units and get scaled to the screen the same way the positions are.
	 */
	private double shadowOffsetY = 3;
	
	private int RosarySetSelect = 0;
	
	private int RosaryCrossSet = 0;
	private int RosaryCenterPieceSet = 0;
	private int RosaryNormalBeadSet = 0;
	private int RosaryDecadeBeadSet = 0;
	private int RosaryConnectorSet = 0;
	
	private int RosaryMaxSets = 0;
	private int RosaryCurrentSet = 0;
	
	//128x256 pixels per set
	int RosarySetBitmapPxWidth = 128;
	/**
	 * The center_x and center_y pivots in the draw methods are in these sheet pixels. They are
	 * scaled by NewBeadSize/128 and 2*NewBeadSize/256, which are equal. With NewBeadSize 76.8 both
	 * factors are 0.6.
	 */
	int RosarySetBitmapPxHeight = 256;

	double screenWidth = 320;
	double screenHeight = 480;
	
	// the bead size as a fraction of the smaller side of the screen
	final double BeadRatio = 0.24; 
	
	// shadow bitmap
	private Bitmap bps;
	
	/**
	 * Decodes all thirteen sheets and the shadow sheet up front. This makes RosaryMaxSets 13, and
	 * every later set index is checked against that count.
	 */
	public RosaryDrawer(Context context, int Set) {
		super(context);
		
			
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset0));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset1));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset2));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset3));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset4));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset5));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset6));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset7));

		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset8));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset9));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset10));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset11));
		bp.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.rosaryset12));
		
		RosaryMaxSets = bp.size();
		
		bps = BitmapFactory.decodeResource(this.getResources(), R.drawable.rosarysetshadow);

	
		// A negative Set, RANDOM_SET included, or one above the sheet count falls back to set 0
		// here.
		RosaryDrawerSelectSet( ((Set > bp.size())||(Set < 0))?0:Set); 
		

	}
	
	/**
	 * Applies one sheet to all five parts. An index not below the sheet count, CUSTOM_SET
	 * included, is ignored. RANDOM_SET passes the check and picks each part's sheet on its own
	 * from 0 to bp.size()-1, so RosaryCurrentSet usually ends at CUSTOM_SET.
	 */
	public void RosaryDrawerSelectSet(int Set)
	{
		
		if (Set < bp.size()){
			RosarySetSelect = Set;
			// RosarySetSelect keeps the argument as given, RANDOM_SET included. RosaryCurrentSet
			// is overwritten by the call below.
			RosaryCurrentSet = Set;
			
			if (Set != RANDOM_SET)
				RosaryDrawerSelectSetCustom(Set, Set, Set, Set, Set);
			else
				RosaryDrawerSelectSetCustom((int) (Math.random()*bp.size()), (int) (Math.random()*bp.size()), (int) (Math.random()*bp.size()), (int) (Math.random()*bp.size()), (int) (Math.random()*bp.size()));
		}
	}
	
	/**
	 * Sets each part's sheet on its own, and an out-of-range index leaves that part's previous
	 * sheet in place. RosaryCurrentSet is decided from the arguments as passed, not from the
	 * stored values. RosarySetSelect is not changed here. New sheets show only after the next
	 * getRosaryDrawBitmap, which rescales them.
	 */
	public void RosaryDrawerSelectSetCustom(int CrossSet, int CPieceSet, int NBeadSet, int DBeadSet, int CnctSet)
	{		
		// Change just the inputs that are valid
		if (CrossSet < bp.size() && CrossSet >= 0) 
			RosaryCrossSet = CrossSet;
	
		if (CPieceSet < bp.size() && CPieceSet >= 0) 
			RosaryCenterPieceSet = CPieceSet;
		
		if (NBeadSet < bp.size() && NBeadSet >= 0) 
			RosaryNormalBeadSet = NBeadSet;
		
		if (DBeadSet < bp.size() && DBeadSet >= 0) 
			RosaryDecadeBeadSet = DBeadSet;
		
		if (CnctSet < bp.size() && CnctSet >= 0) 
			RosaryConnectorSet = CnctSet;
		
		
		/*
		 *  if all the bitmaps belong to the same set, 
		 *  set the CurrentSet to the set,
		 *  if not, set it to CUSTOM_SET 
		 */
		if (CPieceSet != CrossSet || NBeadSet != CrossSet || DBeadSet != CrossSet || CnctSet != CrossSet)
			RosaryCurrentSet = CUSTOM_SET;
		else
			RosaryCurrentSet = CrossSet; //all should be similar to crossset
					 
	}
	
	/*
	 * Getter functions
	 */
	public int getRosaryCrossSet(){return RosaryCrossSet;}
	public int getRosaryCenterPieceSet(){return RosaryCenterPieceSet;}
	public int getRosaryNormalBeadSet(){return RosaryNormalBeadSet;}
	public int getRosaryDecadeBeadSet(){return RosaryDecadeBeadSet;}
	public int getRosaryConnectorSet(){return RosaryConnectorSet;}
	
	public void setRosaryDrawerParentViewFrameSize()
	{
	}
	
	/*
	 * Rebuilds the scaled bitmaps used for the beads for the current screen size
	 */
	private void updateBitmapScaleSets(){
		
		// BeadRatio is defined here as the size of the bead in relation to the
		// smallest side of the screen
		double NewBeadSize;
		// For example, a 320x480 target gives 320*0.24 = 76.8, so each scaled sheet is 76x153 and
		// keeps the 1:2 shape of the 128x256 source.
		if (screenWidth <= screenHeight){
			NewBeadSize = screenWidth*BeadRatio;
		}
		else{
			NewBeadSize = screenHeight*BeadRatio;
		}
		
		// create scaled bitmaps from resource sets
		bitmapCross = Bitmap.createScaledBitmap(bp.get(RosaryCrossSet), (int)(NewBeadSize), (int)(NewBeadSize*2), false);
		bitmapCenterPiece = Bitmap.createScaledBitmap(bp.get(RosaryCenterPieceSet), (int)(NewBeadSize), (int)(NewBeadSize*2), false);
		bitmapNormalBead = Bitmap.createScaledBitmap(bp.get(RosaryNormalBeadSet), (int)(NewBeadSize), (int)(NewBeadSize*2), false);
		bitmapDecadebead = Bitmap.createScaledBitmap(bp.get(RosaryDecadeBeadSet), (int)(NewBeadSize), (int)(NewBeadSize*2), false);
		bitmapConnector = Bitmap.createScaledBitmap(bp.get(RosaryConnectorSet), (int)(NewBeadSize), (int)(NewBeadSize*2), false);
		
		// create scaled bitmaps from shadow resource
		bitmapShadow = Bitmap.createScaledBitmap(bps, (int)(NewBeadSize), (int)(NewBeadSize*2), false);
		// Both shadow bitmaps come from the single shadow sheet at the same size. Connectors draw
		// from bitmapShadowConnector and every other part from bitmapShadow.
		bitmapShadowConnector = Bitmap.createScaledBitmap(bps, (int)(NewBeadSize), (int)(NewBeadSize*2), false);
		
	}
	
	/*
	 * Base dimensions of the drawing frame
	 * This will be used to scale the location of the bitmaps
	 */
	private double FrameBasePositioningWidth = 195;
	/**
	 * Frame points passed to the draw methods run over 0..195 by 0..275. They are stretched by
	 * screenWidth/195 and screenHeight/275 separately, about 1.64 and 1.75 at 320x480, while bead
	 * size follows only the smaller side.
	 */
	private double FrameBasePositioningHeight = 275;
	
	/*
	 * DrawCross
	 * This function will draw a Cross shape at the given frame position and rotation
	 */
	private void DrawCross(Canvas canvas, double x_pos, double y_pos, double rotation, boolean shadow ) {

		// The pivot is in sheet pixels; 128/2 is integer division and gives 64. The frame point
		// passed in lands on this pivot, and the rotation turns about it.
		double center_x = RosarySetBitmapPxWidth/2;//64
		double center_y	= 50;
				
	     Paint paint = new Paint();
	     paint.setAntiAlias(true);
	     paint.setDither(true);
	     paint.setFilterBitmap(true);
	     Bitmap bitmap_type;
	     
	     if(shadow){
	    	 bitmap_type = bitmapShadow;
	    	 // The shift is applied before scaling, so on a 320-wide screen the 3-unit offset
	    	 // becomes about 4.9 pixels.
	    	 x_pos += shadowOffsetX;
	    	 y_pos += shadowOffsetY;
	     }
	     else
	    	 bitmap_type = bitmapCross;
	     
	     // scale the height and width of the bead according to height or with which is smaller
	     // this allows for stretching to be consistent and proportional to the height and width
	     double NewBeadSize = (screenWidth <= screenHeight)?(screenWidth*BeadRatio):(screenHeight*BeadRatio);
	     
	     // convert the frame base into a percentage ratio, multiply by the location of the 
	     // x y bead, for the bitmap that was created to scale for the bead
	 
	     double frameOriginalWidth = RosarySetBitmapPxWidth;
	     double frameOriginalHeight = RosarySetBitmapPxHeight;
	     
	     // This maps the frame point to the screen, then shifts back by the scaled pivot so the
	     // pivot sits on that point. At 320x480, x 51 maps to 320/195*51 = 83.7, minus 76.8/128*64
	     // = 38.4, giving 45.3.
	     x_pos = ((screenWidth/FrameBasePositioningWidth*x_pos) - (NewBeadSize/frameOriginalWidth)*center_x);
	     y_pos = ((screenHeight/FrameBasePositioningHeight*y_pos) - ((NewBeadSize*2.0)/frameOriginalHeight)*center_y);
	     
	     // save and restore bracket the translate, rotate and clip so each part starts from the
	     // canvas's untransformed state. Without the restore, transforms and clips would pile onto
	     // every later part.
	     canvas.save();
	   
	     canvas.translate((float) x_pos, (float) y_pos);
	     // The rotation pivot equals the offset subtracted above, so the part turns in place
	     // instead of about the bitmap's corner.
	     canvas.rotate((float)rotation ,(float)((NewBeadSize/frameOriginalWidth)*center_x),(float)(((NewBeadSize*2.0)/frameOriginalHeight)*center_y) );

	     // clip to the top square of the bitmap, which holds the cross
	     
	    canvas.clipRect(0,0,(int)(NewBeadSize),(int)(NewBeadSize));
	     
	     // The clip was set after translate and rotate, so it is in sheet-local coordinates and
	     // turns with the part. Drawing the whole scaled sheet at 0,0 therefore shows only that
	     // region.
	     canvas.drawBitmap(bitmap_type, 0, 0, paint);
	     canvas.restore();
	}
	
	private void DrawBeadDecade(Canvas canvas, double x_pos, double y_pos, double rotation, boolean shadow ) {

		// 32,160 is the middle of the left half of the third quarter, where the decade bead is.
		// Integer division gives these exactly: 128/4 = 32 and 256/8*5 = 160.
		double center_x = RosarySetBitmapPxWidth/4;
		double center_y = (RosarySetBitmapPxHeight/8)*5;
		
	     Paint paint = new Paint();
	     paint.setAntiAlias(true);
	     paint.setDither(true);
	     paint.setFilterBitmap(true);
	     Bitmap bitmap_type;

	     if(shadow){
	    	 bitmap_type = bitmapShadow;
	    	 x_pos += shadowOffsetX;
	    	 y_pos += shadowOffsetY;
	     }
	     else
	    	 bitmap_type = bitmapDecadebead;
	     
	     // scale the height and width of the bead according to height or with which is smaller
	     // this allows for stretching to be consistent and proportional to the height and width
	     double NewBeadSize = (screenWidth <= screenHeight)?(screenWidth*BeadRatio):(screenHeight*BeadRatio);
	     
	     // convert the frame base into a percentage ratio, multiply by the location of the 
	     // x y bead, for the bitmap that was created to scale for the bead
	     
	     double frameOriginalWidth = RosarySetBitmapPxWidth;
	     double frameOriginalHeight = RosarySetBitmapPxHeight;
	     
	     
	     
	     x_pos = ((screenWidth/FrameBasePositioningWidth*x_pos) - (NewBeadSize/frameOriginalWidth)*center_x);
	     y_pos = ((screenHeight/FrameBasePositioningHeight*y_pos) - ((NewBeadSize*2.0)/frameOriginalHeight)*center_y);
	     
	     canvas.save();
	   
	     canvas.translate((float) x_pos, (float) y_pos);
	     canvas.rotate((float)rotation ,(float)((NewBeadSize/frameOriginalWidth)*center_x),(float)(((NewBeadSize*2.0)/frameOriginalHeight)*center_y) );

	     // clip to the left half of the middle band, which holds the decade bead
	    
		canvas.clipRect(0,(int)(NewBeadSize), (int)((NewBeadSize)/2), (int)((NewBeadSize)*1.5));
	       
	    canvas.drawBitmap(bitmap_type, 0, 0, paint);
	    canvas.restore();
	}
	
	private void DrawBeadNormal(Canvas canvas, double x_pos, double y_pos, double rotation, boolean shadow ) {
		
		// 96,160 is the middle of the right half of the third quarter, where the normal bead is.
		double center_x = 96;
		double center_y	= 160;
		
	     Paint paint = new Paint();
	     paint.setAntiAlias(true);
	     paint.setDither(true);
	     paint.setFilterBitmap(true);
	     Bitmap bitmap_type;
	     
	     if(shadow){
	    	 bitmap_type = bitmapShadow;
	    	 x_pos += shadowOffsetX;
	    	 y_pos += shadowOffsetY;
	     }
	     else
	    	 bitmap_type = bitmapNormalBead;
	     
	     // scale the height and width of the bead according to height or with which is smaller
	     // this allows for stretching to be consistent and proportional to the height and width
	     double NewBeadSize = (screenWidth <= screenHeight)?(screenWidth*BeadRatio):(screenHeight*BeadRatio);
	     
	     double frameOriginalWidth = RosarySetBitmapPxWidth;
	     double frameOriginalHeight = RosarySetBitmapPxHeight;
	     
	     x_pos = ((screenWidth/FrameBasePositioningWidth*x_pos) - (NewBeadSize/frameOriginalWidth)*center_x);
	     y_pos = ((screenHeight/FrameBasePositioningHeight*y_pos) - ((NewBeadSize*2.0)/frameOriginalHeight)*center_y);
	     
	     canvas.save();
            
	     canvas.translate((float) x_pos, (float) y_pos);
	     canvas.rotate((float)rotation ,(float)((NewBeadSize/frameOriginalWidth)*center_x),(float)(((NewBeadSize*2.0)/frameOriginalHeight)*center_y) );

	     // clip to the right half of the middle band, which holds the normal bead
	    
	     canvas.clipRect((int)((NewBeadSize)/2),(int)(NewBeadSize), (int)(NewBeadSize),(int)((NewBeadSize)*1.5));
	    
	    canvas.drawBitmap(bitmap_type, 0, 0, paint);
	    canvas.restore();
	}
	
	private void DrawCenterPiece(Canvas canvas, double x_pos, double y_pos, double rotation, boolean shadow ) {
		
		// 32,224 is the middle of the left half of the bottom quarter. Both callers pass rotation
		// 0, so the center piece is drawn upright.
		double center_x = RosarySetBitmapPxWidth/4;
		double center_y = (RosarySetBitmapPxHeight/8)*7;
		
		Paint paint = new Paint();
	     paint.setAntiAlias(true);
	     paint.setDither(true);
	     paint.setFilterBitmap(true);
	     Bitmap bitmap_type;
	     
	     if(shadow){
	    	 bitmap_type = bitmapShadow;
	    	 x_pos += shadowOffsetX;
	    	 y_pos += shadowOffsetY;
	     }
	     else
	    	 bitmap_type = bitmapCenterPiece;
	     
	     // scale the height and width of the bead according to height or with which is smaller
	     // this allows for stretching to be consistent and proportional to the height and width
	     double NewBeadSize = (screenWidth <= screenHeight)?(screenWidth*BeadRatio):(screenHeight*BeadRatio);
	     
	     // convert the frame base into a percentage ratio, multiply by the location of the 
	     // x y bead, for the bitmap that was created to scale for the bead
	     
	     double frameOriginalWidth = RosarySetBitmapPxWidth;
	     double frameOriginalHeight = RosarySetBitmapPxHeight;
	     
	     x_pos = ((screenWidth/FrameBasePositioningWidth*x_pos) - (NewBeadSize/frameOriginalWidth)*center_x);
	     y_pos = ((screenHeight/FrameBasePositioningHeight*y_pos) - ((NewBeadSize*2.0)/frameOriginalHeight)*center_y);
	     
	     canvas.save();
	   
	     canvas.translate((float) x_pos, (float) y_pos);
	     canvas.rotate((float)rotation ,(float)((NewBeadSize/frameOriginalWidth)*center_x),(float)(((NewBeadSize*2.0)/frameOriginalHeight)*center_y) );

	     // clip to the left half of the bottom band, which holds the center piece
	     
	     canvas.clipRect(0,(int)((NewBeadSize)*1.5), (int)((NewBeadSize)/2), (int)((NewBeadSize)*2.0));
	   
	    canvas.drawBitmap(bitmap_type, 0, 0, paint);
	    canvas.restore();
	}
	
	private void DrawBeadConnector(Canvas canvas, double x1, double y1, double x2, double y2, boolean shadow ) {
		
		// 96,224 is the middle of the right half of the bottom quarter, where the connector is.
		double center_x = 96;
		double center_y	= 224;

		Paint paint = new Paint();
	     paint.setAntiAlias(true);
	     paint.setDither(true);
	     paint.setFilterBitmap(true);
	     
	     // x and y this will be in the center of the connector bitmap stretch
	     // this will be used in combination with the point direction needed to make
	     // the connector stretch towards the direction given. 
	     double x_pos = x1+((x2-x1)/2);
	     // The connector is placed at the segment's midpoint, so the stretch below grows toward
	     // both ends around it.
	     double y_pos = y1+((y2-y1)/2);
	     
	     // direction of the bead connectors, -180 flips it
	     double rotation =  pointDirection(x1,y1,x2,y2)-180;
	     
	     // get the distance formula  so the stretching of the bitmap works
	     double length = getDistance((int)x1,(int)y1,(int)x2,(int)y2);
	   	
	     // For example, (184,159) to (188,139) has length sqrt(16+400) = 20.4, which is over 15,
	     // so 16.3 is used. The short (188,119) to (188,109) stays at 10.
	     if (length > 15) length *= 0.8; // make longer bead connectors a bit shorter
	     
	     // scale the height and width of the bead according to height or with which is smaller
	     // this allows for stretching to be consistent and proportional to the height and width
	     double NewBeadSize = (screenWidth <= screenHeight)?(screenWidth*BeadRatio):(screenHeight*BeadRatio);
	     
	     Bitmap bitmap_type;
	     
	     if(shadow){
	    	 bitmap_type = bitmapShadowConnector;
	    	 x_pos += shadowOffsetX;
	    	 y_pos += shadowOffsetY;
	     }
	     else    	 
	    	 bitmap_type= bitmapConnector;
	     
	     double frameOriginalWidth = RosarySetBitmapPxWidth;
	     double frameOriginalHeight = RosarySetBitmapPxHeight;
	     
	     x_pos = ((screenWidth/FrameBasePositioningWidth*x_pos) - (NewBeadSize/frameOriginalWidth)*center_x);
	     y_pos = (int)((screenHeight/FrameBasePositioningHeight*y_pos) - ((NewBeadSize*2.0)/frameOriginalHeight)*center_y);
	     
	     canvas.save();
	      
	     canvas.translate((float) x_pos, (float) y_pos);
	     // Rotate and scale share one pivot, and the scale comes after the rotate, so the stretch
	     // runs along the segment. The vertical factor is length/64 times the frame-to-screen
	     // height factor, so 16.3 at 480 high gives 16.3/64*1.745 = 0.44. The width is always
	     // shrunk to 0.8.
	     canvas.rotate((float)rotation ,(float)((NewBeadSize/frameOriginalWidth)*center_x),(float)(((NewBeadSize*2.0)/frameOriginalHeight)*center_y) );
	     // stretch the connector along its length
	     canvas.scale(0.8f, (float)((length/64)*(screenHeight/FrameBasePositioningHeight)),(float)((NewBeadSize/frameOriginalWidth)*center_x),(float)(((NewBeadSize*2.0)/frameOriginalHeight)*center_y) );
	     // clip to the right half of the bottom band, which holds the connector
	     canvas.clipRect((int)((NewBeadSize)/2),(int)((NewBeadSize)*1.5), (int)(NewBeadSize), (int)((NewBeadSize)*2.0));
	   
	     canvas.drawBitmap(bitmap_type, 0, 0, paint); 
	     canvas.restore();
	     
	}
	
	/**
	 * Draws the full rosary into myImage, taking xscreen by yscreen as the drawing size instead of
	 * reading the bitmap's own size. Nothing clears the bitmap first, so the rosary lands on top
	 * of whatever it holds. The scaled sheets are rebuilt on every call, which picks up set and
	 * size changes. Call order is paint order: every shadow goes down before any real part, so no
	 * shadow covers a neighbor. Within each pass connectors come first, so beads cover the
	 * connector ends.
	 */
	public void getRosaryDrawBitmap(Bitmap myImage, int xscreen, int yscreen)
	{   
		this.screenWidth = xscreen;
		this.screenHeight = yscreen;
		
		// Canvas can draw only into a mutable bitmap, so myImage must be mutable.
		Canvas canvas = new Canvas(myImage);
		
		//call to rebuild the scaled bitmaps
		updateBitmapScaleSets();
		
		// ################################ Bead Connector (shadow) ####################################
		DrawBeadConnector(canvas, 66, 254, 82, 261, true);
		DrawBeadConnector(canvas, 82, 261, 102, 269, true);
		DrawBeadConnector(canvas, 102, 269, 114, 269, true);
		DrawBeadConnector(canvas, 114, 269, 125, 264, true);
		
		DrawBeadConnector(canvas, 128, 264, 118, 248, true);
		DrawBeadConnector(canvas, 118, 246, 90, 248, true);
		
		DrawBeadConnector(canvas, 98, 235, 125, 225, true);
		DrawBeadConnector(canvas, 125, 225, 134, 221, true);
		DrawBeadConnector(canvas, 134, 221, 143, 215, true);
		DrawBeadConnector(canvas, 143, 215, 151, 208, true);
		DrawBeadConnector(canvas, 151, 208, 159, 202, true);
		DrawBeadConnector(canvas, 159, 202, 166, 194, true);
		DrawBeadConnector(canvas, 166, 194, 172, 186, true);
		DrawBeadConnector(canvas, 172, 186, 177, 178, true);
		DrawBeadConnector(canvas, 177, 178, 181, 169, true);
		DrawBeadConnector(canvas, 181, 169, 184, 159, true);
		DrawBeadConnector(canvas, 184, 159, 188, 139, true);
		DrawBeadConnector(canvas, 188, 139, 188, 119, true);
		DrawBeadConnector(canvas, 188, 119, 188, 109, true);
		DrawBeadConnector(canvas, 188, 109, 188, 99, true);
		DrawBeadConnector(canvas, 188, 99, 187, 88, true);
		DrawBeadConnector(canvas, 187, 88, 187, 78, true);
		DrawBeadConnector(canvas, 187, 78, 186, 69, true);
		DrawBeadConnector(canvas, 186, 69, 184, 59, true);
		DrawBeadConnector(canvas, 184, 59, 182, 49, true);
		DrawBeadConnector(canvas, 182, 49, 179, 39, true);
		DrawBeadConnector(canvas, 179, 39, 175, 30, true);
		DrawBeadConnector(canvas, 175, 30, 162, 12, true);
		
		DrawBeadConnector(canvas, 162, 16, 144, 10, true);	
		DrawBeadConnector(canvas, 144, 10, 134, 8, true);
		DrawBeadConnector(canvas, 134, 8, 123, 7, true);
		DrawBeadConnector(canvas, 123, 7, 113, 6, true);
		DrawBeadConnector(canvas, 113, 6, 102, 5, true);
		DrawBeadConnector(canvas, 102, 5, 92, 5, true);
		DrawBeadConnector(canvas, 92, 5, 81, 6, true);
		DrawBeadConnector(canvas, 81, 6, 71, 7, true);
		DrawBeadConnector(canvas, 71, 7, 60, 8, true);
		DrawBeadConnector(canvas, 60, 8, 50, 10, true);
		DrawBeadConnector(canvas, 50, 10, 33, 16, true);
		
		DrawBeadConnector(canvas, 33, 12, 20, 30, true);
		DrawBeadConnector(canvas, 20, 30, 16, 39, true);
		DrawBeadConnector(canvas, 16, 39, 13, 49, true);
		DrawBeadConnector(canvas, 13, 49, 10, 59, true);
		DrawBeadConnector(canvas, 10, 59, 9, 69, true);
		DrawBeadConnector(canvas, 9, 69, 8, 79, true);
		DrawBeadConnector(canvas, 8, 79, 7, 89, true);
		DrawBeadConnector(canvas, 7, 89, 7, 99, true);
		DrawBeadConnector(canvas, 7, 99, 7, 109, true);
		DrawBeadConnector(canvas, 7, 109, 7, 119, true);
		DrawBeadConnector(canvas, 7, 119, 7, 139, true);
		DrawBeadConnector(canvas, 7, 139, 10, 159, true);
		DrawBeadConnector(canvas, 10, 159, 13, 169, true);
		DrawBeadConnector(canvas, 13, 169, 18, 178, true);
		DrawBeadConnector(canvas, 18, 178, 23, 186, true);
		DrawBeadConnector(canvas, 23, 186, 30, 194, true);
		DrawBeadConnector(canvas, 30, 194, 36, 202, true);
		DrawBeadConnector(canvas, 36, 202, 44, 208, true);
		DrawBeadConnector(canvas, 44, 208, 52, 215, true);
		DrawBeadConnector(canvas, 52, 215, 60, 221, true);
		DrawBeadConnector(canvas, 60, 221, 70, 225, true);
		DrawBeadConnector(canvas, 70, 225, 94, 235, true);
		
		// Cross
		DrawCross(canvas, 51, 257, 80, true);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 82, 261, pointDirection(51, 252, 102, 269)-180, true);
		
		// Normal Beads, center_x is at 96 pixels bitmap
		DrawBeadNormal(canvas, 102, 269, pointDirection(82, 261, 114, 269)-180, true); 
		// Each bead's angle is the direction between its two neighbors minus 180, so the bead
		// lines up with the string passing through it.
		DrawBeadNormal(canvas, 114, 269, pointDirection(102, 269, 125, 264)-180, true); 
		DrawBeadNormal(canvas, 125, 264, pointDirection(114, 269, 122, 244)-180, true);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 116, 248, pointDirection(125, 264, 96, 239)-180, true);
		
		// Center Piece, center_x is at 32 pixels bitmap 
		DrawCenterPiece(canvas, 96, 239, 0, true);
    
		// Normal Beads
		DrawBeadNormal(canvas, 125, 225, pointDirection(96, 239, 134, 221)-180, true); 
		DrawBeadNormal(canvas, 134, 221, pointDirection(125, 225, 143, 215)-180, true); 
		DrawBeadNormal(canvas, 143, 215, pointDirection(134, 221, 151, 208)-180, true);
		DrawBeadNormal(canvas, 151, 208, pointDirection(143, 215, 159, 202)-180, true); 
		DrawBeadNormal(canvas, 159, 202, pointDirection(151, 208, 166, 194)-180, true); 
		DrawBeadNormal(canvas, 166, 194, pointDirection(159, 202, 172, 186)-180, true); 
		DrawBeadNormal(canvas, 172, 186, pointDirection(166, 194, 177, 178)-180, true); 
		DrawBeadNormal(canvas, 177, 178, pointDirection(172, 186, 181, 169)-180, true); 
		DrawBeadNormal(canvas, 181, 169, pointDirection(177, 178, 181, 159)-180, true); 
		
		DrawBeadNormal(canvas, 184, 159, pointDirection(181, 169, 188, 139)-180, true);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 188, 139, pointDirection(184, 159, 188, 139)-180, true);
		
		// Normal Beads
		DrawBeadNormal(canvas, 188, 119, pointDirection(188, 139, 188, 109)-180, true); 
		DrawBeadNormal(canvas, 188, 109, pointDirection(188, 119, 188, 99)-180, true); 
		DrawBeadNormal(canvas, 188, 99, pointDirection(188, 109, 187, 88)-180, true); 
		DrawBeadNormal(canvas, 187, 88, pointDirection(188, 99, 187, 78)-180, true); 
		DrawBeadNormal(canvas, 187, 78, pointDirection(187, 88, 186, 69)-180, true); 
		DrawBeadNormal(canvas, 186, 69, pointDirection(187, 78, 184, 59)-180, true); 
		DrawBeadNormal(canvas, 184, 59, pointDirection(186, 69, 182, 49)-180, true); 
		DrawBeadNormal(canvas, 182, 49, pointDirection(184, 59, 179, 39)-180, true);
		
		DrawBeadNormal(canvas, 179, 39, pointDirection(182, 49, 175, 30)-180, true);
		DrawBeadNormal(canvas, 175, 30, pointDirection(179, 39, 162, 16)-180, true);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 162, 16, pointDirection(175, 30, 144, 10)-180, true);
		
		// Normal Beads
		DrawBeadNormal(canvas, 144, 10, pointDirection(162, 16, 134, 8)-180, true);
		DrawBeadNormal(canvas, 134, 8, pointDirection(144, 10, 123, 7)-180, true);
		DrawBeadNormal(canvas, 123, 7, pointDirection(134, 8, 113, 6)-180, true);
		DrawBeadNormal(canvas, 113, 6, pointDirection(123, 7, 102, 5)-180, true);
		DrawBeadNormal(canvas, 102, 5, pointDirection(113, 6, 92, 5)-180, true);
		DrawBeadNormal(canvas, 92, 5, pointDirection(102, 5, 81, 6)-180, true);
		DrawBeadNormal(canvas, 81, 6, pointDirection(92, 5, 71, 7)-180, true);
		DrawBeadNormal(canvas, 71, 7, pointDirection(81, 6, 60, 8)-180, true);
		DrawBeadNormal(canvas, 60, 8, pointDirection(71, 7, 50, 10)-180, true);
		DrawBeadNormal(canvas, 50, 10, pointDirection(60, 8, 33, 16)-180, true);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 33, 16, pointDirection(20, 30, 50, 10)-180, true);
		
		// Normal Beads
		
		DrawBeadNormal(canvas, 20, 30, pointDirection(16, 39, 33, 16)-180, true);
		DrawBeadNormal(canvas, 16, 39, pointDirection(13, 49, 20, 30)-180, true);
		DrawBeadNormal(canvas, 13, 49, pointDirection(10, 59, 16, 39)-180, true);
		DrawBeadNormal(canvas, 10, 59, pointDirection(9, 69, 13, 49)-180, true);
		DrawBeadNormal(canvas, 9, 69, pointDirection(8, 79, 10, 59)-180, true);
		DrawBeadNormal(canvas, 8, 79, pointDirection(7, 89, 9, 69)-180, true);
		DrawBeadNormal(canvas, 7, 89,  pointDirection(7, 99, 8, 79)-180, true);
		DrawBeadNormal(canvas, 7, 99,  pointDirection(7, 109, 7, 89)-180, true);
		DrawBeadNormal(canvas, 7, 109, pointDirection(7, 119, 7, 99)-180, true);
		DrawBeadNormal(canvas, 7, 119, pointDirection(7, 139, 7, 109)-180, true);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 7, 139, pointDirection(10, 159, 7, 119)-180, true);
		
		// Normal Beads
		DrawBeadNormal(canvas, 10, 159, pointDirection(13, 169, 7, 139)-180, true);
		DrawBeadNormal(canvas, 13, 169, pointDirection(18, 178, 10, 159)-180, true);
		DrawBeadNormal(canvas, 18, 178, pointDirection(23, 186, 13, 169)-180, true);
		DrawBeadNormal(canvas, 23, 186, pointDirection(30, 194, 18, 178)-180, true);
		DrawBeadNormal(canvas, 30, 194, pointDirection(36, 202, 23, 186)-180, true);
		DrawBeadNormal(canvas, 36, 202, pointDirection(44, 208, 30, 194)-180, true);
		DrawBeadNormal(canvas, 44, 208, pointDirection(52, 215, 36, 202)-180, true);
		DrawBeadNormal(canvas, 52, 215, pointDirection(60, 221, 44, 208)-180, true);
		DrawBeadNormal(canvas, 60, 221, pointDirection(70, 225, 52, 215)-180, true);
		DrawBeadNormal(canvas, 70, 225, pointDirection(96, 239, 60, 221)-180, true);
		
		// ################################ Bead Connector #############################################
		DrawBeadConnector(canvas, 66, 254, 82, 261, false);
		// These are frame points as in the shadow pass. The shadow calls add the offset
		// themselves, so no point here is pre-shifted.
		DrawBeadConnector(canvas, 82, 261, 102, 269, false);
		DrawBeadConnector(canvas, 102, 270, 114, 270, false);
		DrawBeadConnector(canvas, 116, 269, 125, 268, false);
		
		DrawBeadConnector(canvas, 128, 264, 118, 248, false);
		DrawBeadConnector(canvas, 118, 244, 90, 248, false);
		
		DrawBeadConnector(canvas, 98, 235, 125, 225, false);
		DrawBeadConnector(canvas, 125, 225, 134, 221, false);
		DrawBeadConnector(canvas, 134, 221, 143, 215, false);
		DrawBeadConnector(canvas, 143, 215, 151, 208, false);
		DrawBeadConnector(canvas, 151, 208, 159, 202, false);
		DrawBeadConnector(canvas, 159, 202, 166, 194, false);
		DrawBeadConnector(canvas, 166, 194, 172, 186, false);
		DrawBeadConnector(canvas, 172, 186, 177, 178, false);
		DrawBeadConnector(canvas, 177, 178, 181, 169, false);
		DrawBeadConnector(canvas, 181, 169, 184, 159, false);
		DrawBeadConnector(canvas, 184, 159, 188, 139, false);
		DrawBeadConnector(canvas, 188, 139, 188, 119, false);
		DrawBeadConnector(canvas, 188, 119, 188, 109, false);
		DrawBeadConnector(canvas, 188, 109, 188, 99, false);
		DrawBeadConnector(canvas, 188, 99, 187, 88, false);
		DrawBeadConnector(canvas, 187, 88, 187, 78, false);
		DrawBeadConnector(canvas, 187, 78, 186, 69, false);
		DrawBeadConnector(canvas, 186, 69, 184, 59, false);
		DrawBeadConnector(canvas, 184, 59, 182, 49, false);
		DrawBeadConnector(canvas, 182, 49, 179, 39, false);
		DrawBeadConnector(canvas, 179, 39, 175, 30, false);
		DrawBeadConnector(canvas, 175, 30, 162, 12, false);
		
		DrawBeadConnector(canvas, 162, 14, 144, 10, false);	
		DrawBeadConnector(canvas, 144, 10, 134, 8, false);
		DrawBeadConnector(canvas, 134, 8, 123, 7, false);
		DrawBeadConnector(canvas, 123, 7, 113, 6, false);
		DrawBeadConnector(canvas, 113, 6, 102, 5, false);
		DrawBeadConnector(canvas, 102, 5, 92, 5, false);
		DrawBeadConnector(canvas, 92, 5, 81, 6, false);
		DrawBeadConnector(canvas, 81, 6, 71, 7, false);
		DrawBeadConnector(canvas, 71, 7, 60, 8, false);
		DrawBeadConnector(canvas, 60, 8, 50, 10, false);
		DrawBeadConnector(canvas, 50, 10, 33, 14, false);
		
		DrawBeadConnector(canvas, 33, 12, 20, 30, false);
		DrawBeadConnector(canvas, 20, 30, 16, 39, false);
		DrawBeadConnector(canvas, 16, 39, 13, 49, false);
		DrawBeadConnector(canvas, 13, 49, 10, 59, false);
		DrawBeadConnector(canvas, 10, 59, 9, 69, false);
		DrawBeadConnector(canvas, 9, 69, 8, 79, false);
		DrawBeadConnector(canvas, 8, 79, 7, 89, false);
		DrawBeadConnector(canvas, 7, 89, 7, 99, false);
		DrawBeadConnector(canvas, 7, 99, 7, 109, false);
		DrawBeadConnector(canvas, 7, 109, 7, 119, false);
		DrawBeadConnector(canvas, 7, 119, 7, 139, false);
		DrawBeadConnector(canvas, 7, 139, 10, 159, false);
		DrawBeadConnector(canvas, 10, 159, 13, 169, false);
		DrawBeadConnector(canvas, 13, 169, 18, 178, false);
		DrawBeadConnector(canvas, 18, 178, 23, 186, false);
		DrawBeadConnector(canvas, 23, 186, 30, 194, false);
		DrawBeadConnector(canvas, 30, 194, 36, 202, false);
		DrawBeadConnector(canvas, 36, 202, 44, 208, false);
		DrawBeadConnector(canvas, 44, 208, 52, 215, false);
		DrawBeadConnector(canvas, 52, 215, 60, 221, false);
		DrawBeadConnector(canvas, 60, 221, 70, 225, false);
		DrawBeadConnector(canvas, 70, 225, 94, 235, false);
		
		// Cross
		DrawCross(canvas, 51, 257, 80, false);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 82, 261, pointDirection(51, 249, 102, 269)-180, false);
		
		// Normal Beads, center_x is at 96 pixels bitmap
		DrawBeadNormal(canvas, 102, 269, pointDirection(82, 261, 114, 269)-180, false); 
		DrawBeadNormal(canvas, 114, 269, pointDirection(102, 269, 125, 264)-180, false); 
		DrawBeadNormal(canvas, 124, 264, pointDirection(114, 269, 122, 244)-180+10, false); // plus 10 for missing bead bottom
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 116, 248, pointDirection(125, 264, 96, 239)-180, false);
		
		// Center Piece, center_x is at 32 pixels bitmap 
		DrawCenterPiece(canvas, 96, 239, 0, false);
    
		// Normal Beads
		DrawBeadNormal(canvas, 125, 225, pointDirection(96, 239, 134, 221)-180, false); 
		DrawBeadNormal(canvas, 134, 221, pointDirection(125, 225, 143, 215)-180, false); 
		DrawBeadNormal(canvas, 143, 215, pointDirection(134, 221, 151, 208)-180, false);
		DrawBeadNormal(canvas, 151, 208, pointDirection(143, 215, 159, 202)-180, false); 
		DrawBeadNormal(canvas, 159, 202, pointDirection(151, 208, 166, 194)-180, false); 
		DrawBeadNormal(canvas, 166, 194, pointDirection(159, 202, 172, 186)-180, false); 
		DrawBeadNormal(canvas, 172, 186, pointDirection(166, 194, 177, 178)-180, false); 
		DrawBeadNormal(canvas, 177, 178, pointDirection(172, 186, 181, 169)-180, false); 
		DrawBeadNormal(canvas, 181, 169, pointDirection(177, 178, 181, 159)-180, false); 
		DrawBeadNormal(canvas, 184, 159, pointDirection(181, 169, 188, 139)-180, false);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 188, 139, pointDirection(184, 159, 188, 139)-180, false);
		
		// Normal Beads
		DrawBeadNormal(canvas, 188, 119, pointDirection(188, 139, 188, 109)-180, false); 
		DrawBeadNormal(canvas, 188, 109, pointDirection(188, 119, 188, 99)-180, false); 
		DrawBeadNormal(canvas, 188, 99, pointDirection(188, 109, 187, 88)-180, false); 
		DrawBeadNormal(canvas, 187, 88, pointDirection(188, 99, 187, 78)-180, false); 
		DrawBeadNormal(canvas, 187, 78, pointDirection(187, 88, 186, 69)-180, false); 
		DrawBeadNormal(canvas, 186, 69, pointDirection(187, 78, 184, 59)-180, false); 
		DrawBeadNormal(canvas, 184, 59, pointDirection(186, 69, 182, 49)-180, false); 
		DrawBeadNormal(canvas, 182, 49, pointDirection(184, 59, 179, 39)-180, false);
		
		DrawBeadNormal(canvas, 179, 39, pointDirection(182, 49, 175, 30)-180, false);
		DrawBeadNormal(canvas, 175, 30, pointDirection(179, 39, 162, 16)-180, false);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 162, 16, pointDirection(175, 30, 144, 10)-180, false);
		
		// Normal Beads
		DrawBeadNormal(canvas, 144, 10, pointDirection(162, 16, 134, 8)-180, false);
		DrawBeadNormal(canvas, 134, 8, pointDirection(144, 10, 123, 7)-180, false);
		DrawBeadNormal(canvas, 123, 7, pointDirection(134, 8, 113, 6)-180, false);
		DrawBeadNormal(canvas, 113, 6, pointDirection(123, 7, 102, 5)-180, false);
		DrawBeadNormal(canvas, 102, 5, pointDirection(113, 6, 92, 5)-180, false);
		DrawBeadNormal(canvas, 92, 5, pointDirection(102, 5, 81, 6)-180, false);
		DrawBeadNormal(canvas, 81, 6, pointDirection(92, 5, 71, 7)-180, false);
		DrawBeadNormal(canvas, 71, 7, pointDirection(81, 6, 60, 8)-180, false);
		DrawBeadNormal(canvas, 60, 8, pointDirection(71, 7, 50, 10)-180, false);
		DrawBeadNormal(canvas, 50, 10, pointDirection(60, 8, 33, 16)-180, false);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 33, 16, pointDirection(20, 30, 50, 10)-180, false);
		
		// Normal Beads
		
		DrawBeadNormal(canvas, 20, 30, pointDirection(16, 39, 33, 16)-180, false);
		DrawBeadNormal(canvas, 16, 39, pointDirection(13, 49, 20, 30)-180, false);
		DrawBeadNormal(canvas, 13, 49, pointDirection(10, 59, 16, 39)-180, false);
		DrawBeadNormal(canvas, 10, 59, pointDirection(9, 69, 13, 49)-180, false);
		DrawBeadNormal(canvas, 9, 69, pointDirection(8, 79, 10, 59)-180, false);
		DrawBeadNormal(canvas, 8, 79, pointDirection(7, 89, 9, 69)-180, false);
		DrawBeadNormal(canvas, 7, 89,  pointDirection(7, 99, 8, 79)-180, false);
		DrawBeadNormal(canvas, 7, 99,  pointDirection(7, 109, 7, 89)-180, false);
		DrawBeadNormal(canvas, 7, 109, pointDirection(7, 119, 7, 99)-180, false);
		DrawBeadNormal(canvas, 7, 119, pointDirection(7, 139, 7, 109)-180, false);
		
		// Decade Bead ,center_x is at 32 pixels bitmap 
		DrawBeadDecade(canvas, 7, 139, pointDirection(10, 159, 7, 119)-180, false);
		
		// Normal Beads
		DrawBeadNormal(canvas, 10, 159, pointDirection(13, 169, 7, 139)-180, false);
		DrawBeadNormal(canvas, 13, 169, pointDirection(18, 178, 10, 159)-180, false);
		DrawBeadNormal(canvas, 18, 178, pointDirection(23, 186, 13, 169)-180, false);
		DrawBeadNormal(canvas, 23, 186, pointDirection(30, 194, 18, 178)-180, false);
		DrawBeadNormal(canvas, 30, 194, pointDirection(36, 202, 23, 186)-180, false);
		DrawBeadNormal(canvas, 36, 202, pointDirection(44, 208, 30, 194)-180, false);
		DrawBeadNormal(canvas, 44, 208, pointDirection(52, 215, 36, 202)-180, false);
		DrawBeadNormal(canvas, 52, 215, pointDirection(60, 221, 44, 208)-180, false);
		DrawBeadNormal(canvas, 60, 221, pointDirection(70, 225, 52, 215)-180, false);
		DrawBeadNormal(canvas, 70, 225, pointDirection(96, 239, 60, 221)-180, false);
		
	}
	
	/**
	 * The inputs are ints, so double coordinates from callers are truncated; the frame points used
	 * here are all whole numbers.
	 */
	private double getDistance(int x1, int y1, int x2, int y2)
	{
		return Math.sqrt(Math.pow(x2-x1,2)+ Math.pow(y2-y1, 2));
	}
	
	// direction from point 1 to point 2 in degrees
	private double pointDirection(double x1, double y1, double x2, double y2)
	{
		// This is atan2(x1-x2, y2-y1) in degrees, in the range -180 to 180. On a y-down screen it
		// gives 180 when point 2 is straight above point 1, 0 when straight below, and -90 when to
		// the right. So pointDirection(188,139,188,119)-180 = 0 draws an upward segment unrotated.
		return Math.toDegrees(Math.atan2(x1-x2,y2-y1));
	}
	
	/*************************************************************
	 ***************** Getter functions of the class *************
	 *
	 */
	public int RosaryGetMaxSets()
	{
		// Always 13, the number of sheets decoded in the constructor.
		return RosaryMaxSets;
	}
	
	public int RosaryGetCurrentSet()
	{
		// Returns CUSTOM_SET when the five parts came from different sheets, otherwise the shared
		// sheet index.
		return RosaryCurrentSet;
	}
	
	public int RosaryDrawerGetCurrentSet()
	{
		// Returns the last argument accepted by RosaryDrawerSelectSet, which may be RANDOM_SET.
		// RosaryDrawerSelectSetCustom never changes it.
		return RosarySetSelect;
	}
	
	public int RosaryDrawerGetCrossSet()
	{
		return RosaryCrossSet;
	}

	public int RosaryDrawerGetNormalBeadSet()
	{
		return RosaryNormalBeadSet;
	}
	
	public int RosaryDrawerGetDecadeBeadSet()
	{
		return RosaryDecadeBeadSet;
	}
	
	public int RosaryDrawerGetCenterPieceSet()
	{
		return RosaryCenterPieceSet;
	}
	
	public int RosaryDrawerGetConnectorSet()
	{
		return RosaryConnectorSet;
	}
	
	/*
	 ****************End Getter Functions ************************* 
	 *************************************************************
	 */
	
}

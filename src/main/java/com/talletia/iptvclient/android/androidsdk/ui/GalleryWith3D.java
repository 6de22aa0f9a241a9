/*
 * Gives each child a matrix transformation based on its horizontal distance from the gallery
 * centre. onSizeChanged caches that centre. getChildStaticTransformation turns a child's offset
 * into a signed angle. transformView turns the angle into camera translations that it writes into
 * the child's Transformation matrix. The camera's Y rotation is zero, so off-centre children are
 * shifted sideways and in depth rather than turned. Fling gestures are consumed without scrolling.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.LinearLayout;

public class GalleryWith3D extends Gallery {

    private Camera m_camera = new Camera();  
    private int m_iCoveflowCenter;  
    /**
     * Scales the angle so that a child one full child width from the centre gets plus or minus 80.
     */
    private int m_iMaxRotationAngle = 80; 
    private boolean isCenter = false;
  
    /**
     * Each constructor builds the gallery on the application context rather than on the context
     * passed in.
     */
    public GalleryWith3D(Context context) {  
        super(context.getApplicationContext());  
  
    }  
  
    public GalleryWith3D(Context context, AttributeSet attrs) {  
        super(context.getApplicationContext(), attrs);  
        this.setStaticTransformationsEnabled(true);
    }  
  
    public GalleryWith3D(Context context, AttributeSet attrs, int defStyle) 
    {  
        super(context.getApplicationContext(), attrs, defStyle);  
        this.setStaticTransformationsEnabled(true);
    }  

    public boolean isCenter() {
    	return isCenter;
    }

    public void setCenter(boolean isCenter) {
    	this.isCenter = isCenter;
    }

    /**  
     * The center of this Coverflow. 
    */  
    private int getCenterOfCoverflow() {  
        // Midpoint of the area between the paddings; for example, width 800 with paddings 40 and
        // 20 gives (800-60)/2+40 = 410.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2  
                + getPaddingLeft();  
    }  
  
    /**  
     * The center of the given child view. 
     */  
    private int getCenterOfView(View viewTarget) {
        return viewTarget.getLeft() + viewTarget.getWidth() / 2;  
    }  
    
    @Override  
    protected boolean getChildStaticTransformation(View child, Transformation t) {  
        final int iChildCenter = getCenterOfView(child);  
        final int iChildWidth = child.getWidth();  
          
        // To clear old settings
        t.clear();  
        // Cleared and set to matrix type so that only the matrix written by transformView applies
        // to the child.
        t.setTransformationType(Transformation.TYPE_MATRIX);  
  
        // Needs an exact pixel match, and the centre stays 0 until the first onSizeChanged call.
        if (iChildCenter == m_iCoveflowCenter) {  
            // Children must be LinearLayout instances, otherwise the cast throws
            // ClassCastException.
            this.transformView((LinearLayout) child, t, 0);  
        } else {  
            // The offset over the child width, times 80, then truncated: centre 400, child centre
            // 300 and width 200 give 100/200*80 = 40. Children right of centre get negative
            // angles, and the result is not clamped.
            int rotationAngle = (int) (((float) (m_iCoveflowCenter - iChildCenter)/ iChildWidth) * m_iMaxRotationAngle);  
            this.transformView((LinearLayout) child, t, rotationAngle);  
        }  
  
        return true;  
    }  
  
    @Override  
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {  
        // Cached here because getChildStaticTransformation reads it for every child it transforms.
        m_iCoveflowCenter = getCenterOfCoverflow();  
        super.onSizeChanged(w, h, oldw, oldh);  
    }

    @Override  
    protected int getChildDrawingOrder(int childCount, int i) {  
        // With 5 children the order is 0,1,4,3,2: the left half first, then the right half from
        // the end inwards, so the middle child is drawn on top. With 4 children the order is
        // 0,1,3,2.
        if (i < childCount / 2) {    
            return i;  
        }    
        else {  
            return childCount - i - 1 + childCount / 2;    
        }    
    }  
  
    private void transformView(LinearLayout child, Transformation transform, int iRotationAngle) {  
        // Saved here and restored at the end, so the shared camera starts from the same state for
        // each child.
        m_camera.save(); 
        final Matrix imageMatrix = transform.getMatrix();  
        final int iImageHeight = child.getHeight();  
        final int iImageWidth = child.getWidth(); 
        final int iRotation = Math.abs(iRotationAngle);  

        // Every child, centred or not, is moved 50 units along the camera's Z axis.
        m_camera.translate(0.0f, 0.0f, 50.0f);  
        if (iRotation != 0) {  
            // Only the sign of the angle picks the sideways shift, and its size becomes extra
            // depth; the angle 40 gives translate(-45, 0, 40).
            int i = iRotationAngle > 0 ? 45 : -45;
            m_camera.translate(-i/* Camera X */,  
                    0.0f /* Camera Y */ , /* Camera Z */  
                    iRotation);  
        }  
          
        m_camera.rotateY(0.0f);  
          
        m_camera.getMatrix(imageMatrix); 
         
        // Center imageview
        imageMatrix.preTranslate(-(iImageWidth / 2), -(iImageHeight / 2));  
        // Together with the pre-translate, this makes the camera matrix act around the child's
        // centre instead of its top-left corner.
        imageMatrix.postTranslate(iImageWidth / 2, iImageHeight / 2);  
        m_camera.restore();  
    }

    /**
     * Returns true without calling Gallery's handler, so a fling is consumed and does not scroll.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {  
            return true;  
        }



}

/*
 * Draws children in a cover-flow style, with each child turned about its Y axis according to its
 * distance from the centre, and the selected child drawn on top. getChildStaticTransformation
 * clamps the angle and records the centred child, and transformImageBitmap builds the camera
 * matrix. onTouchEvent stores the press point that isClickCentre tests. pointToPosition uses the
 * spacing kept by setSpacing to resolve overlapping children.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class ImageWith3D extends Gallery {
	private static String LOG_TAG = "ImageWith3D";
	private Camera mCamera = new Camera();
	private int mCoveflowCenter;
	private Rect mTouchFrame;
	private int mMaxRotationAngle = 48;
	/**
	 * Combined with the maximum angle into a fixed depth shift: -50 - 48 = -98 with the defaults.
	 */
	private int mMaxZoom = -50;
	private int m_iSpacing = 0;
	private int m_iLastClickX = 0;
	private int m_iLastClickY = 0;
	private View m_vewCenterChild = null;
	/**
	 * Selections closer than this to either end of the adapter use the edge branches of
	 * getChildDrawingOrder.
	 */
	private int m_iHalfScreenCount = 4;

	public ImageWith3D(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
		this.setChildrenDrawingOrderEnabled(true);
	}

	public ImageWith3D(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
		this.setChildrenDrawingOrderEnabled(true);
	}

	public ImageWith3D(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
		this.setChildrenDrawingOrderEnabled(true);
	}

	public int getMaxRotationAngle() {
		return mMaxRotationAngle;
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		mMaxRotationAngle = maxRotationAngle;
	}

	public int getMaxZoom() {
		return mMaxZoom;
	}

	public void setMaxZoom(int maxZoom) {
		mMaxZoom = maxZoom;
	}

	/**
	 * The center of this Coverflow.
	 */
	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	/**
	 * The center of the given child view.
	 */
	private static int getCenterOfView(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	@Override
	public void setSpacing(int spacing) {
		// Kept so that pointToPosition can tell when negative spacing makes children overlap.
		m_iSpacing = spacing;
		super.setSpacing(spacing);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Stored in this view's coordinates, which is the same space as the child bounds that
			// isClickCentre checks.
			m_iLastClickX = (int) event.getX();
			m_iLastClickY = (int) event.getY();
			LogEx.d(LOG_TAG, "m_iLastClickX=" + m_iLastClickX + ";m_iLastClickY=" + m_iLastClickY);
		}
		boolean bRes = false;
		// An exception from Gallery's touch handling is swallowed, and the event is then reported
		// as not handled.
		try {
			bRes = super.onTouchEvent(event);
		} catch (Exception ee) {
		}
		return bRes;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int iChildCenter = getCenterOfView(child);
		final int iChildWidth = child.getWidth();

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		// Within 20 pixels counts as centred: the child gets no rotation and becomes the child
		// that isClickCentre tests.
		if (Math.abs(iChildCenter - mCoveflowCenter) < 20) {
			transformImageBitmap((ImageView) child, t, 0);

			m_vewCenterChild = child;

		} else {
			LogEx.d(LOG_TAG, "==iChildCenter != mCoveflowCenter==");

			// Twice the offset over the width, times the maximum angle: centre 640, child centre
			// 590 and width 200 give 50*2/200*48 = 24. A child centre of 440 gives 96, which is
			// clamped to 48 below.
			int iRotationAngle = (int) ((float) (mCoveflowCenter - iChildCenter) * 2.0 / iChildWidth * mMaxRotationAngle);

			LogEx.d(LOG_TAG, "iRotationAngle: " + iRotationAngle);

			if (Math.abs(iRotationAngle) > mMaxRotationAngle) {
				if (iRotationAngle < 0) {
					iRotationAngle = -mMaxRotationAngle;
				} else {
					iRotationAngle = mMaxRotationAngle;
				}
			}
			
			LogEx.d(LOG_TAG, "end iRotationAngle: " + iRotationAngle);
			transformImageBitmap((ImageView) child, t, iRotationAngle);
		}

		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		mCoveflowCenter = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public boolean isClickCentre() {
		// m_vewCenterChild is null until a child has been drawn while centred, so an earlier call
		// throws NullPointerException. The rectangle is the child's layout box, not its rotated
		// image.
		Rect rectViewChild = new Rect(m_vewCenterChild.getLeft(), m_vewCenterChild.getTop(),
				m_vewCenterChild.getRight(), m_vewCenterChild.getBottom());
		LogEx.d(LOG_TAG, "getLeft=" + m_vewCenterChild.getLeft());
		LogEx.d(LOG_TAG, "getTop=" + m_vewCenterChild.getTop());
		LogEx.d(LOG_TAG, "getRight=" + m_vewCenterChild.getRight());
		LogEx.d(LOG_TAG, "getBottom=" + m_vewCenterChild.getBottom());

		boolean bClickCentre = false;
		if (rectViewChild.contains(m_iLastClickX, m_iLastClickY)) {
			bClickCentre = true;
			LogEx.d(LOG_TAG, "click centre.");
		} else {
			LogEx.d(LOG_TAG, "click not centre.");
		}

		return bClickCentre;
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		LogEx.d(LOG_TAG, "===============childCount: " + childCount + ",getSelectedItemPosition:"
				+ getSelectedItemPosition() + ",i:" + i + "================");
		// Near the start, child index i stands for adapter position i. With 6 children and
		// selection 2 the order is 0,1,5,4,3,2, so child 2 is drawn last.
		if (getSelectedItemPosition() < m_iHalfScreenCount) {
			if (i == getSelectedItemPosition()) {
				return childCount - 1;
			} else if (i >= getSelectedItemPosition()) {
				return getSelectedItemPosition() + childCount - 1 - i;
			} else {
				return i;
			}
		} else if (getSelectedItemPosition() > getCount() - m_iHalfScreenCount) {
			if (childCount - getCount() + getSelectedItemPosition() == i) {
				return childCount - 1;
			} else if (childCount - getCount() + getSelectedItemPosition() <= i) {
				return childCount * 2 - getCount() + getSelectedItemPosition() - 1 - i;
			} else {
				return i;
			}
		} else {
			if (i < childCount / 2) {
				LogEx.d(LOG_TAG, "getChildDrawingOrder: " + i);
				return i;
			} else {
				LogEx.d(LOG_TAG, "getChildDrawingOrder: " + (childCount - i - 1 + childCount / 2));
				return childCount - i - 1 + childCount / 2;
			}
		}
	}

	private void transformImageBitmap(ImageView child, Transformation t, int rotationAngle) {

		mCamera.save();

		final Matrix imageMatrix = t.getMatrix();

		// Width and height come from the layout params, so the pivot is only right when children
		// have explicit pixel sizes.
		final int imageHeight = child.getLayoutParams().height;
		final int imageWidth = child.getLayoutParams().width;

		final int rotation = Math.abs(rotationAngle);

		mCamera.translate(0.0f, 0.0f, -20.0f);

		// The added shift is the fixed mMaxZoom - mMaxRotationAngle. It applies to every child
		// below the clamp, the centred one included, and is skipped for children at the maximum
		// angle.
		if (rotation < mMaxRotationAngle) {
			float zoomAmount = (float) (mMaxZoom - mMaxRotationAngle * 1.0);
			LogEx.d("MyTest", zoomAmount + " : " + rotation);
			mCamera.translate(0.0f, 0.0f, zoomAmount);
		}

		mCamera.rotateY(rotationAngle);

		mCamera.getMatrix(imageMatrix);

		// Center imageview
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		imageMatrix.postTranslate(imageWidth / 2, imageHeight / 2);
		mCamera.restore();
	}

	@Override
	public int pointToPosition(int x, int y) {
		Rect frame = mTouchFrame;
		if (frame == null) {
			mTouchFrame = new Rect();
			frame = mTouchFrame;
		}

		final int count = getChildCount();

		int ret = -1;
		boolean bFind = false;
		// Scans from the highest child index down and returns the first visible position plus the
		// index, or -1 when no visible child contains the point.
		for (int i = count - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.VISIBLE) {
				child.getHitRect(frame);
				if (frame.contains(x, y)) {
					ret = getFirstVisiblePosition() + i;
					bFind = true;

					// With negative spacing, overlapping children on the right half keep searching
					if (m_iSpacing >= 0) {
						return ret;
					} else if (x <= getCenterOfCoverflow()) {
						return ret;
					}
				} else if (bFind) {
					// After a hit, the first visible child that misses ends the scan and returns
					// the lowest-index child of the run that was hit.
					return ret;
				}
			}
		}

		return ret;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Scrolls at a quarter of the horizontal speed, so a fling of 2000 px/s is passed on as
		// 500.
		return super.onFling(e1, e2, velocityX / 4, velocityY);
	}

}

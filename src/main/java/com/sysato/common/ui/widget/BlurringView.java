/*
 * Draws a blurred, downscaled copy of another view under a translucent overlay. Each onDraw
 * renders the target into a small bitmap through a canvas scaled by 1/downsampleFactor, runs the
 * RenderScript blur intrinsic into a second bitmap, optionally keeps only its bottom rows, then
 * draws it scaled back up at the target's offset. prepareBuffers rebuilds bitmaps and allocations
 * only when needed; detaching frees the RenderScript context and bitmaps, and attaching recreates
 * the context.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.sysato.common.R;

public class BlurringView extends View {
	private static final int DEFAULT_BLUR_RADIUS = 25;
	private static final int DEFAULT_DOWNSAMPLE_FACTOR = 6;
	private static final int DEFAULT_OVERLAY_COLOR = Color.parseColor("#50FFFFFF");
	private Bitmap inputBitmap;
	private Bitmap outputBitmap;
	private Canvas bitmapCanvas;
	private RenderScript renderScript;
	private ScriptIntrinsicBlur blurScript;
	private Allocation inputAllocation;
	private Allocation outputAllocation;

	/**
	 * cropHeight is in dp, with -1 meaning no crop; lastWidth and lastHeight hold the target size
	 * the buffers were last built for.
	 */
	private int overlayColor, lastWidth, lastHeight, cropHeight, blurRadius;
	/**
	 * Set when the downsample factor changes, forcing a rebuild even if the target's size is
	 * unchanged.
	 */
	private boolean dirty;
	private View blurredView;
	private int downsampleFactor;

	public BlurringView(Context context) {
		this(context, null);
	}

	public BlurringView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The script must exist before setBlurRadius runs, or the radius would only be stored and
		// not applied.
		initRenderScript(context);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
		setBlurRadius(a.getInt(R.styleable.PxBlurringView_blurRadius, DEFAULT_BLUR_RADIUS));
		setDownsampleFactor(a.getInt(R.styleable.PxBlurringView_downsampleFactor, DEFAULT_DOWNSAMPLE_FACTOR));
		setOverlayColor(a.getColor(R.styleable.PxBlurringView_overlayColor, DEFAULT_OVERLAY_COLOR));
		a.recycle();
	}

	public static int dipToPx(Context context, float dp) {
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
	}

	// Keeps only the bottom cropHeight rows of the bitmap and recycles the original
	private Bitmap cropBitmap(Bitmap localBitmap, int cropHeight) {
		if (localBitmap == null) {
			return null;
		}
		int bitmapWidth = localBitmap.getWidth();
		// The copy starts at height minus cropHeight: a 320-row bitmap with cropHeight 16 keeps
		// rows 304 to 319; a cropHeight above the height makes createBitmap throw, which blur
		// catches.
		Bitmap cropBitmap = Bitmap.createBitmap(localBitmap, 0, localBitmap.getHeight() - cropHeight, bitmapWidth, cropHeight, null, false);
		if ((null != localBitmap)
				&& (!localBitmap.equals(cropBitmap))
				&& (!localBitmap.isRecycled())) {
			localBitmap.recycle();
		}
		return cropBitmap;
	}

	private void initRenderScript(Context context) {
		renderScript = RenderScript.create(context);
		blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
	}

	protected void blur(int cropHeight) {
		try {
			// After a crop outputBitmap is shorter than inputBitmap, so a full-size one is made
			// before the allocation copies into it.
			if (outputBitmap.getHeight() != inputBitmap.getHeight()) {
				outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			}
			inputAllocation.copyFrom(inputBitmap);
			blurScript.setInput(inputAllocation);
			blurScript.forEach(outputAllocation);
			outputAllocation.copyTo(outputBitmap);
			if (cropHeight != -1) {
				outputBitmap = cropBitmap(outputBitmap, cropHeight);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected boolean prepareBuffers() {
		int width = blurredView.getWidth();
		int height = blurredView.getHeight();
		if (bitmapCanvas == null || dirty || lastWidth != width || lastHeight != height) {
			dirty = false;
			lastWidth = width;
			lastHeight = height;
			// Integer division: a 1080x1920 target with factor 6 gives 180x320 buffers.
			int scaledWidth = width / downsampleFactor;
			int scaledHeight = height / downsampleFactor;
			if (outputBitmap == null || outputBitmap.getWidth() != scaledWidth || outputBitmap.getHeight() != scaledHeight) {
				inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
				if (inputBitmap == null) {
					return false;
				}
				outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
				if (outputBitmap == null) {
					return false;
				}
			}

			// Drawing the full-size target through this scaled canvas shrinks it into inputBitmap;
			// both allocations are rebuilt to match the new bitmap.
			bitmapCanvas = new Canvas(inputBitmap);
			bitmapCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
			inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
			outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
		}
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (renderScript == null) {
			initRenderScript(getContext());
			// A freshly created script has no radius, so the stored one is reapplied.
			blurScript.setRadius(blurRadius);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (renderScript != null) {
			renderScript.destroy();
			renderScript = null;
			blurScript = null;
			inputAllocation = null;
			outputAllocation = null;
			// With bitmapCanvas and outputBitmap cleared, the next prepareBuffers rebuilds every
			// buffer.
			bitmapCanvas = null;
			if (outputBitmap != null) {
				outputBitmap.recycle();
				outputBitmap = null;
			}
			if (inputBitmap != null) {
				inputBitmap.recycle();
				inputBitmap = null;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if ((blurredView == null)
				|| (!prepareBuffers())) {
			return;
		}
		blurredView.draw(bitmapCanvas);
		// cropHeight in dp becomes downscaled rows: 48dp at density 2 is 96px, divided by 6 gives
		// 16 rows.
		blur(cropHeight != -1 ? dipToPx(getContext(), cropHeight) / downsampleFactor : cropHeight);
		canvas.save();
		// Offsets by the target's position relative to this view so the blur lines up with what
		// lies beneath, then scales the small bitmap back up.
		canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
		canvas.scale(downsampleFactor, downsampleFactor);
		canvas.drawBitmap(outputBitmap, 0, 0, null);
		canvas.drawColor(overlayColor);
		canvas.restore();

	}

	public void setBlurRadius(int radius) {
		blurRadius = radius;
		if (blurScript != null) {
			blurScript.setRadius(radius);
		}
	}

	public void setBlurredView(View blurredView, int cropHeight) {
		this.blurredView = blurredView;
		this.cropHeight = cropHeight;
	}

	public void setDownsampleFactor(int factor) {
		if (factor <= 0) {
			throw new IllegalArgumentException("Downsample factor must be greater than 0.");
		}
		// downsampleFactor starts at 0, so the constructor's first call always marks the buffers
		// dirty.
		if (downsampleFactor != factor) {
			downsampleFactor = factor;
			dirty = true;
		}
	}

	public void setOverlayColor(int overlayColor) {
		this.overlayColor = overlayColor;
	}

}

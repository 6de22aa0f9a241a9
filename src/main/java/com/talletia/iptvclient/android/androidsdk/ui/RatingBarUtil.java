/*
 * Replaces a RatingBar's progress drawable with star strips built from a single foreground and a
 * single background image. Each public overload repeats each image getNumStars() times and joins
 * the copies through BitmapUtil.joinDrawable; the second overload then zooms the strip to w times
 * the star count by h. Both hand the two strips to dealRatingBarProgress, which rebuilds the
 * layered drawable by layer id. If the bar or either image is null, a method returns without
 * changing anything.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.RatingBar;

public class RatingBarUtil
{

   /**
    * 设置背景，调用默认宽高
    * 
    * @param ratingBar RatingBar控件
    * @param foreground 前景图片
    * @param background 背景图片
    */
   public static void setCustomProgressDrawable(RatingBar ratingBar, Drawable foreground, Drawable background)
   {
      if (ratingBar == null || foreground == null || background == null)
      {
         return;
      }

      // Every slot holds the same drawable instance; with 5 stars this is five references to one
      // foreground, which joinDrawable turns into one strip.
      Drawable[] stars = new Drawable[ratingBar.getNumStars()];
      for (int n1 = 0; n1 < stars.length; n1++)
      {
         stars[n1] = foreground;
      }
      Drawable[] greys = new Drawable[ratingBar.getNumStars()];
      for (int n1 = 0; n1 < greys.length; n1++)
      {
         greys[n1] = background;
      }
      Drawable drawable_grey = BitmapUtil.joinDrawable(greys, 0);
      Drawable drawable_light = BitmapUtil.joinDrawable(stars, 0);

      dealRatingBarProgress(ratingBar, drawable_light, drawable_grey);
   }

   /**
    * 设置背景，自定义宽高
    * 
    * @param ratingBar RatingBar控件
    * @param foreground 前景图片
    * @param background 背景图片
    * @param w 宽度
    * @param h 高度
    */
   public static void setCustomProgressDrawable(RatingBar ratingBar, Drawable foreground, Drawable background, int w,
         int h)
   {
      if (ratingBar == null || foreground == null || background == null)
      {
         return;
      }

      Drawable[] stars = new Drawable[ratingBar.getNumStars()];
      for (int n1 = 0; n1 < stars.length; n1++)
      {
         stars[n1] = foreground;
      }
      Drawable[] greys = new Drawable[ratingBar.getNumStars()];
      for (int n1 = 0; n1 < greys.length; n1++)
      {
         greys[n1] = background;
      }
      // The target width is the per-star width times the star count; with w = 20, h = 20 and 5
      // stars each strip is zoomed to 100 by 20.
      Drawable drawable_grey = BitmapUtil
            .zoomDrawable(BitmapUtil.joinDrawable(greys, 0), w * ratingBar.getNumStars(), h);
      Drawable drawable_light = BitmapUtil.zoomDrawable(BitmapUtil.joinDrawable(stars, 0), w * ratingBar.getNumStars(),
            h);

      dealRatingBarProgress(ratingBar, drawable_light, drawable_grey);
   }

   /**
    * Builds a new LayerDrawable with the same layer count and ids as the bar's current one,
    * swapping in the given strips for the background, secondary progress and progress layers.
    */
   private static void dealRatingBarProgress(RatingBar ratingBar, Drawable lightStars, Drawable greyStars)
   {
      if (ratingBar == null || lightStars == null || greyStars == null)
      {
         return;
      }

      // The bar's current progress drawable must be a LayerDrawable for this cast to succeed.
      LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();

      Drawable[] layers = null;
      layers = new Drawable[layerDrawable.getNumberOfLayers()];

      // 按图层id替换为新的星星图片，进度图层保留原有level
      for (int n1 = 0; n1 < layers.length; n1++)
      {
         Drawable drawable = layerDrawable.getDrawable(n1);
         switch (layerDrawable.getId(n1))
         {
            // The background layer gets the grey strip unclipped, so all stars show as grey behind
            // the progress.
            case android.R.id.background:
               layers[n1] = greyStars;
               break;
            // Secondary progress also uses the grey strip, wrapped in a left-anchored horizontal
            // ClipDrawable; copying the old level keeps the shown portion, e.g. level 6000 of
            // 10000 shows the left 60 percent.
            case android.R.id.secondaryProgress:
            {
               ClipDrawable proDrawable = new ClipDrawable(greyStars, Gravity.LEFT, ClipDrawable.HORIZONTAL);
               if (drawable != null && drawable instanceof ClipDrawable)
               {
                  ClipDrawable oldDrawable = (ClipDrawable) drawable;
                  proDrawable.setLevel(oldDrawable.getLevel());
               }
               layers[n1] = proDrawable;
            }
               break;
            // The progress layer uses the lit strip, clipped the same way and keeping the old
            // level so the current rating stays visible.
            case android.R.id.progress:
            {
               ClipDrawable proDrawable = new ClipDrawable(lightStars, Gravity.LEFT, ClipDrawable.HORIZONTAL);
               if (drawable != null && drawable instanceof ClipDrawable)
               {
                  ClipDrawable oldDrawable = (ClipDrawable) drawable;
                  proDrawable.setLevel(oldDrawable.getLevel());
               }
               layers[n1] = proDrawable;
            }
               break;
            // Layers with any other id are kept as they were.
            default:
               layers[n1] = drawable;
               break;
         }
      }
      LayerDrawable newDrawable = new LayerDrawable(layers);
      // The LayerDrawable constructor assigns no ids, so they are copied by index; RatingBar finds
      // its background and progress layers by these ids.
      for (int n1 = 0; n1 < layers.length; n1++)
      {
         newDrawable.setId(n1, layerDrawable.getId(n1));
      }
      ratingBar.setProgressDrawable(newDrawable);
   }
}

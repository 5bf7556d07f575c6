/*
 * Wires NetVoiceView's five annotated fields to the views with matching ids inside the given
 * source, and clears them on unbind. Each lookup is required, so a missing id fails and the
 * message names the field. The cast step checks that the view has the expected type in the same
 * way.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class NetVoiceView$$ViewBinder<T extends NetVoiceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.playRing, "field 'playRing'");
    target.playRing = (ImageView) finder.castView(view, R.id.playRing, "field 'playRing'");
    view = (View) finder.findRequiredView(source, R.id.playPause, "field 'playPause'");
    target.playPause = (ImageView) finder.castView(view, R.id.playPause, "field 'playPause'");
    view = (View) finder.findRequiredView(source, R.id.musicProgress, "field 'musicProgress'");
    target.musicProgress = (SeekBar) finder.castView(view, R.id.musicProgress, "field 'musicProgress'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.allTime, "field 'allTime'");
    target.allTime = (TextView) finder.castView(view, R.id.allTime, "field 'allTime'");
  }

  /**
   * Drops every view reference held by the target. Afterwards, any NetVoiceView method that
   * touches these fields would hit null.
   */
  @Override public void unbind(T target) {
    target.playRing = null;
    target.playPause = null;
    target.musicProgress = null;
    target.time = null;
    target.allTime = null;
  }
}

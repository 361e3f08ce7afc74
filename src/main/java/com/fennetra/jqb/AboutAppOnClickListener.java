/*
 * Click listener for the about-app screen: the debouncing base class drops rapid repeat clicks,
 * and each accepted click is passed to the activity's onClick.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutAppOnClickListener extends DebouncingOnClickListener {
  final AboutAppActivity$$ViewBinder binder;
  final AboutAppActivity target;

  AboutAppOnClickListener(AboutAppActivity$$ViewBinder binder, AboutAppActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

        @Override
        public void doClick(View view) {
            target.onClick(view);
        }
    }

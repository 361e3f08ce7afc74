/*
 * ButterKnife view binder for the user-info screen. bind looks up each required view in the source
 * and casts it into the activity's field, and for six of them it attaches a listener object built
 * from this binder and the target. unbind clears the same seven fields.
 */
package com.fennetra.jqb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error carrying the given description when an id is missing from the
   * layout, so every one of these ids must exist there. The quoted strings only feed that error
   * message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Reused for each lookup so that the same view instance both fills the field and receives its
    // click listener.
    View view;
    view = finder.findRequiredView(source, R.id.rl_change_head, "field 'rl_change_head' and method 'onClick'");
    target.rl_change_head = finder.castView(view, R.id.rl_change_head, "field 'rl_change_head'");
    view.setOnClickListener(
      new UserInfoChangeHeadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_change_mobile, "field 'rl_change_mobile' and method 'onClick'");
    target.rl_change_mobile = finder.castView(view, R.id.rl_change_mobile, "field 'rl_change_mobile'");
    view.setOnClickListener(
      new UserInfoChangeMobileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_bind_car, "field 'rl_bind_car' and method 'onClick'");
    target.rl_bind_car = finder.castView(view, R.id.rl_bind_car, "field 'rl_bind_car'");
    view.setOnClickListener(
      new UserInfoBindCarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.update_pwd_rl, "field 'update_pwd_rl' and method 'onClick'");
    target.update_pwd_rl = finder.castView(view, R.id.update_pwd_rl, "field 'update_pwd_rl'");
    view.setOnClickListener(
      new UserInfoUpdatePwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view.setOnClickListener(
      new UserInfoAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
    target.btn_logout = finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
    view.setOnClickListener(
      new UserInfoLogoutButtonClickListener(this, target));
    // Only the mobile text view gets no click listener, so it is cast straight into its field
    // without the shared variable.
    target.userinfo_mobile_tv = finder.castView(finder.findRequiredView(source, R.id.userinfo_mobile_tv, "field 'userinfo_mobile_tv'"), R.id.userinfo_mobile_tv, "field 'userinfo_mobile_tv'");
  }

  /**
   * Drops the activity's references to its views. Listeners already set on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.rl_change_head = null;
    target.rl_change_mobile = null;
    target.rl_bind_car = null;
    target.update_pwd_rl = null;
    target.iv_avatar = null;
    target.btn_logout = null;
    target.userinfo_mobile_tv = null;
  }
}

/*
 * Binds MessageListActivity's messagelistView field to the required ListView with the same id. On
 * unbind it sets the field back to null.
 */
package com.fennetra.jqb.message;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class MessageListActivity$$ViewBinder<T extends com.fennetra.jqb.message.MessageListActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.messagelistView = ((ListView)finder.castView(finder.findRequiredView(source, R.id.messagelistView, "field 'messagelistView'"), R.id.messagelistView, "field 'messagelistView'"));
  }
  
  public void unbind(T target)
  {
    target.messagelistView = null;
  }
}

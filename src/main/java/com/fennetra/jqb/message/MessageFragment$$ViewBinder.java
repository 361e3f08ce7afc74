/*
 * Binds MessageFragment's messagelistView field to the ListView with the same id, failing if it is
 * missing. On unbind it clears that field.
 */
package com.fennetra.jqb.message;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class MessageFragment$$ViewBinder<T extends com.fennetra.jqb.message.MessageFragment>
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

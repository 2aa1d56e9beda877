/*
 * Binds the recyclerView field of TjTopNewGameBookViewProvider.ViewHolder to
 * recycler_new_game_book and clears it on unbind. It throws if the view is missing, or if unbind
 * is called a second time.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjTopNewGameBookViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private TjTopNewGameBookViewProvider.ViewHolder target;

  @UiThread
  public TjTopNewGameBookViewProvider$ViewHolder_ViewBinding(TjTopNewGameBookViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming field 'recyclerView' if the id is absent or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new_game_book, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjTopNewGameBookViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

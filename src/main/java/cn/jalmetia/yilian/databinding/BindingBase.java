/*
 * Shared ViewDataBinding base that tracks one dirty flag: invalidateAll and any observed field
 * change set it, and executeBindings clears it and then calls the subclass's bind. setVariable
 * accepts no variables.
 */
package cn.jalmetia.yilian.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BindingBase extends ViewDataBinding {
  private boolean dirty = true;
  BindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  abstract void bind();
  @Override
  protected void executeBindings() {
    // Cleared before bind, so a change raised during bind marks the binding dirty again.
    dirty = false;
    bind();
  }
  @Override
  public boolean hasPendingBindings() { return dirty; }
  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes ViewDataBinding schedule a rebind.
    dirty = true;
    return true;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) { return false; }
}

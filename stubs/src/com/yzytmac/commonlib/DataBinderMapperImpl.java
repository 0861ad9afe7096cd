// Stand-in for the mapper that commonlib's data-binding build generates: its layouts common_title_bar and common_item.
package com.yzytmac.commonlib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yzytmac.R;
import com.yzytmac.commonlib.databinding.CommonItemBindingImpl;
import com.yzytmac.commonlib.databinding.CommonTitleBarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.common_title_bar && layoutId != R.layout.common_item) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.common_title_bar) {
      if ("layout/common_title_bar_0".equals(tag)) {
        return new CommonTitleBarBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for common_title_bar is invalid. Received: " + tag);
    }
    if ("layout/common_item_0".equals(tag)) {
      return new CommonItemBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for common_item is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/common_title_bar_0".equals(tag)) {
      return R.layout.common_title_bar;
    }
    if ("layout/common_item_0".equals(tag)) {
      return R.layout.common_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}

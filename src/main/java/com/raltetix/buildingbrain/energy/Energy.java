/*
 * Three int codes for how energy consumption is grouped, with a source-retained IntDef so lint
 * flags any other int.
 */
package com.raltetix.buildingbrain.energy;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Energy {

  int BY_USER = 0;
  int BY_ROOM = 1;
  int BY_DEVICE = 2;

  @IntDef({BY_USER, BY_ROOM, BY_DEVICE})
  @Retention(RetentionPolicy.SOURCE)
  @interface ConsumptionBy {}

}

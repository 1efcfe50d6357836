/*
 * Runtime-retained qualifier; ApplicationComponent tags its exposed Context with it to separate
 * that binding from others.
 */
package com.raltetix.buildingbrain.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}

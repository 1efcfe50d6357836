/*
 * Runtime-retained javax.inject qualifier that marks a binding as a distinct variant of its type.
 */
package com.raltetix.buildingbrain.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}

/*
 * Runtime-retained javax.inject scope annotation; a component marked with it keeps one instance
 * per scoped binding.
 */
package com.raltetix.buildingbrain.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}

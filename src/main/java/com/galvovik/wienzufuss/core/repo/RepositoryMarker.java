/*
 * Declares an empty interface with no methods, constants or type parameters.
 */
package com.galvovik.wienzufuss.core.repo;

public interface RepositoryMarker {
}

/*
 * Adds no behavior to FileProvider; a distinct subclass lets it be declared as its own provider in
 * the manifest.
 */
package dink.eu.dink.helper_classes;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

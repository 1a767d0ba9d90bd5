/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.brimero.brimero.model;

public class EmptyModel {
}

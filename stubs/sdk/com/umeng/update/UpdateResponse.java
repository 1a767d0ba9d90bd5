/*
 * Stand-in for the Umeng update response (UpdateResponse). The stand-in never finds an update, so
 * it passes null and no field is needed.
 */
package com.umeng.update;

public class UpdateResponse {
}

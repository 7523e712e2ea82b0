// Stand-in for dagger's synthetic constructor-access marker of a map factory builder.
package com;

public final class MapBuilderAccess {
}

// Stand-in for the server API: an entity type.
package org.bukkit.entity;

public interface LivingEntity {
}

// Stand-in of Mojang's authlib (see README): a player's id and name; no sign-in here.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}

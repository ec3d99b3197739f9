/*
 * Extends Firebase's messaging service with no overrides, so only the inherited behaviour runs.
 */
package com.galrolor.dorbedex.Firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MFirebaseMessagingService extends FirebaseMessagingService {

}

/*
 * Empty marker events for opening the interaction page and closing its fragment.
 */
package com.duowan.kiwi.common.event;

public class Event_Interaction {

    public static class OnInteractionPageOpenByIdEvent {

    }
     public static class CloseInteractionFragment{

     }

}

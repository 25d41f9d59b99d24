package screens

/** Marks the subscription screen (SubscribeFragment); the type carries no members. */
interface SubscribeScreen

package pay

/** Posted on EventBus after a purchase from Play was granted; the open VIP screen closes on it. */
class PurchaseSuccessEvent

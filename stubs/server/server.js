// Stand-in for the delivery backend: the REST API (FoodApi) and the socket.io server the rider
// app talks to, with state in memory loaded from a JSON data file. Every answer is computed from
// that state. It also serves a small control interface (/control/...) for the restaurant's side.
//
// Usage: node stubs/server/server.js <data.json> [restPort=8080] [socketPort=3001]
// (give the same port twice to serve REST and socket.io on one port).
'use strict';
const http = require('node:http');
const fs = require('node:fs');
const crypto = require('node:crypto');
const { Server } = require('socket.io');

const [dataFile, restPortArg, socketPortArg] = process.argv.slice(2);
if (!dataFile) {
  console.error('usage: node server.js <data.json> [restPort] [socketPort]');
  process.exit(2);
}
const REST_PORT = Number(restPortArg || 8080);
const SOCKET_PORT = Number(socketPortArg || 3001);
const data = JSON.parse(fs.readFileSync(dataFile, 'utf8'));

// ---------------------------------------------------------------- state
const PAGE = 10;
const now = () => new Date().toISOString();
const state = {
  config: {
    androidCriticalVersion: data.androidCriticalVersion ?? 1,
    languages: data.languages || [{ code: 'en', name: 'English' }],
    offerTimeoutSeconds: data.offerTimeoutSeconds ?? 30,
    earningRates: Object.assign({ base: 3, perKm: 0.5 }, data.earningRates),
    averageSpeedKmh: data.averageSpeedKmh ?? 20,
  },
  riders: (data.riders || []).map((r) => Object.assign({
    isAvailable: 0, isAutoAccept: 0, language: 'en', location: null, imageId: null,
  }, r)),
  restaurants: data.restaurants || [],
  orders: (data.orders || []).map((o) => Object.assign({ status: 1, riderId: null, pickupId: null }, o)),
  deliveryRegions: data.deliveryRegions || [],
  inbox: data.inboxMessages || [],
  pickups: [],          // {pickupId, riderId, shopId, orderIds, status 1 accepted/2 arrived/3 picked/4 delivered, acceptedTime, arrivedAt, pickedAt, completedAt, rating, comment}
  offers: [],           // {orderId, riderId, offeredAt, isAutoAccept, accepted}
  sessions: {},         // token -> riderId
  codes: {},            // "countryCode-phone" -> code
  history: [],          // {loginHistoryId, riderId, driverHistoryStatus 0 offline/1 online/2 login/3 logout, createdAt}
  files: [],            // {id, riderId, type, filename, contentType, bytes}
  appEvents: [],        // {riderId, device, id, type, message, timestamp, receivedAt}
  callbacks: [],        // {riderId, orderId, supportId, createdAt}
  emitted: [],          // {riderId, event, payload, at}
  ids: { pickup: 1000, history: 1, file: 1, order: 9000 },
};
for (const o of state.orders) state.ids.order = Math.max(state.ids.order, o.orderId);

const riderById = (id) => state.riders.find((r) => r.id === id);
const shopById = (id) => state.restaurants.find((s) => s.shopId === id);
const orderById = (id) => state.orders.find((o) => o.orderId === id);
const pickupById = (id) => state.pickups.find((p) => p.pickupId === id);

function distanceMeters(lat1, lng1, lat2, lng2) {
  const rad = (d) => (d * Math.PI) / 180;
  const a = Math.sin(rad(lat2 - lat1) / 2) ** 2
    + Math.cos(rad(lat1)) * Math.cos(rad(lat2)) * Math.sin(rad(lng2 - lng1) / 2) ** 2;
  return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
}
const travelSeconds = (meters) => Math.round(meters / ((state.config.averageSpeedKmh * 1000) / 3600));

function addHistory(rider, status) {
  state.history.push({
    loginHistoryId: String(state.ids.history++), riderId: rider.id, driverHistoryStatus: status, createdAt: now(),
  });
}

// ---------------------------------------------------------------- JSON views (keys as the app's DTOs read them)
// A message counts as read by a rider once the rider opened it (or when the data file says so).
const isRead = (msg, rider) => msg.isRead === 1 || (msg.readBy || []).includes(rider.id);
const imageOf = (rider) => {
  if (rider.imageId == null) return rider.image || null;
  const url = `http://localhost:${REST_PORT}/files/${rider.imageId}`;
  return { original: url, thumbnail: url };
};

function userJson(rider, withToken) {
  const delivered = state.orders.filter((o) => o.riderId === rider.id && o.status === 4).length;
  const unread = state.inbox.filter((m) => (m.riderId == null || m.riderId === rider.id) && !isRead(m, rider)).length;
  return {
    id: rider.id, token: withToken || null, email: rider.email, averageRating: rider.averageRating,
    countryCode: rider.countryCode, phoneNumber: rider.phoneNumber, name: rider.name, image: imageOf(rider),
    joinedAt: rider.joinedAt, vehicleNumber: rider.vehicleNumber, currencyCode: rider.currencyCode,
    distanceUnit: rider.distanceUnit, totalOrders: delivered, driverAddress: rider.driverAddress,
    driverNric: rider.driverNric, drivingLicenseClass: rider.drivingLicenseClass, vehicleType: rider.vehicleType,
    vehicleBrand: rider.vehicleBrand, vehicleModel: rider.vehicleModel, vehicleYearMake: rider.vehicleYearMake,
    vehiclePlateNumber: rider.vehiclePlateNumber, insuranceCompany: rider.insuranceCompany,
    bankName: rider.bankName, accountNumber: rider.accountNumber, contactPerson: rider.contactPerson,
    contactNumber: rider.contactNumber, relationship: rider.relationship, inboxCount: unread,
    isAvailable: rider.isAvailable, isAutoAccept: rider.isAutoAccept,
    locationUpdatesInterval: rider.locationUpdatesInterval,
  };
}

function restaurantJson(shop, rider) {
  const loc = rider && rider.location;
  return {
    distance: loc ? distanceMeters(loc.latitude, loc.longitude, shop.latitude, shop.longitude) : null,
    latitude: shop.latitude, longitude: shop.longitude, averageRating: shop.averageRating,
    shopName: shop.shopName, shopId: shop.shopId,
    orderCount: state.orders.filter((o) => o.shopId === shop.shopId && o.status < 4).length,
    countryCode: shop.countryCode, phoneNumber: shop.phoneNumber, shopAddress: shop.shopAddress,
    addressDetails: shop.addressDetails, image: shop.image || null,
  };
}

function shopToClient(order) {
  const shop = shopById(order.shopId);
  const a = order.address || {};
  if (!shop || a.latitude == null) return null;
  const d = distanceMeters(shop.latitude, shop.longitude, a.latitude, a.longitude);
  return { distance: d, duration: travelSeconds(d) };
}

function earningsOf(order) {
  const r = state.config.earningRates;
  const km = (shopToClient(order) || { distance: 0 }).distance / 1000;
  return [
    { name: 'Base fare', amount: r.base, percentage: null },
    { name: 'Distance', amount: Math.round(km * r.perKm * 100) / 100, percentage: null },
  ];
}
const totalEarning = (order) => earningsOf(order).reduce((s, e) => s + e.amount, 0);

const itemTotalOf = (o) => o.itemTotal ?? (o.items || []).reduce((s, i) => s + (i.finalPrice ?? i.price ?? 0) * (i.quantity || 1), 0);
const totalOf = (o) => o.totalPrice ?? itemTotalOf(o) + (o.deliveryCharge ?? 0)
  + (o.restaurantCharges || []).reduce((s, c) => s + (c.amount || 0), 0) - (o.offer ?? 0);
// What the customer still owes: the data file's finalCost, else the total less the wallet part.
const finalCost = (o) => o.finalCost ?? totalOf(o) - (o.walletUsedAmount ?? 0);

function orderJson(o) {
  const itemTotal = itemTotalOf(o);
  return {
    itemTotal, offer: o.offer ?? 0, appliedCoupon: o.appliedCoupon || null, totalPrice: totalOf(o),
    deliveryCharge: o.deliveryCharge ?? 0, walletUsedAmount: o.walletUsedAmount ?? 0,
    riderSuggestion: o.riderSuggestion || null, restaurantCharges: o.restaurantCharges || [], orderId: o.orderId,
    customer: o.customer || null, address: o.address || null, finalCost: finalCost(o), isPaid: o.isPaid, paymentType: o.paymentType,
    isCurrentOrder: o.status < 4 && o.riderId != null ? 1 : 0, deliveredAt: o.deliveredAt || null,
    acceptedAt: o.acceptedAt || null, items: o.items || [], shopToClientDistance: shopToClient(o),
    driverEarnings: o.riderId != null ? earningsOf(o) : [], status: o.status,
    isCustomerNotified: o.isCustomerNotified ? 1 : 0,
  };
}

function pickupJson(p) {
  const rider = riderById(p.riderId);
  const shop = shopById(p.shopId);
  const orders = p.orderIds.map(orderById);
  const first = p.firstMileDistance ?? 0;
  return {
    pickupId: p.pickupId, totalEarning: orders.reduce((s, o) => s + totalEarning(o), 0),
    firstMileDistance: first, firstMileTime: travelSeconds(first), status: p.status, acceptedTime: p.acceptedTime,
    restaurant: restaurantJson(shop, rider), previousDriver: null, isPickupFromRestaurant: 1,
    pickupFromPreviousDriver: 0, isPickupReassigned: 0, order: orders.map(orderJson),
  };
}

const activePickups = (rider) => state.pickups.filter((p) => p.riderId === rider.id && p.status < 4);
const profileJson = (rider, token) => ({ user: userJson(rider, token), currentPickup: activePickups(rider).map(pickupJson) });

// ---------------------------------------------------------------- socket side
let io;
function emitTo(rider, event, payload) {
  state.emitted.push({ riderId: rider.id, event, payload, at: now() });
  io.to(`rider:${rider.id}`).emit(event, payload);
}

// Assigns an order to a rider: into the rider's open pickup at the same restaurant (not yet
// picked), else into a new pickup. Returns the pickup.
function assign(order, rider) {
  let p = activePickups(rider).find((x) => x.shopId === order.shopId && x.status < 3);
  if (!p) {
    const shop = shopById(order.shopId);
    const loc = rider.location;
    p = {
      pickupId: ++state.ids.pickup, riderId: rider.id, shopId: order.shopId, orderIds: [], status: 1,
      acceptedTime: now(), firstMileDistance: loc && shop ? distanceMeters(loc.latitude, loc.longitude, shop.latitude, shop.longitude) : 0,
    };
    state.pickups.push(p);
  }
  p.orderIds.push(order.orderId);
  Object.assign(order, { riderId: rider.id, pickupId: p.pickupId, acceptedAt: now() });
  return p;
}

// Offers an unassigned order to an online rider (newOrder); with auto-accept on it is assigned
// at once and the offer says so.
function offer(order, rider) {
  const shop = shopById(order.shopId);
  const auto = rider.isAutoAccept === 1;
  state.offers.push({ orderId: order.orderId, riderId: rider.id, offeredAt: now(), isAutoAccept: auto ? 1 : 0, accepted: auto });
  if (auto) assign(order, rider);
  const rest = restaurantJson(shop, rider);
  emitTo(rider, 'newOrder', {
    orderId: order.orderId, pickupDistance: rest.distance ?? 0, pickupTime: travelSeconds(rest.distance ?? 0),
    timeWait: state.config.offerTimeoutSeconds, restaurant: rest, isAutoAccept: auto ? 1 : 0,
  });
}

const waitingOrders = () => state.orders.filter((o) => o.riderId == null && o.status < 3);
const openOfferFor = (order) => state.offers.find((f) => f.orderId === order.orderId && !f.accepted
  && Date.parse(f.offeredAt) + state.config.offerTimeoutSeconds * 1000 > Date.now());

const connected = (rider) => io.sockets.adapter.rooms.has(`rider:${rider.id}`);
// Offers go only to a rider whose socket is connected; the rest wait for the connection.
function offerWaitingOrders(rider) {
  if (!connected(rider)) return;
  for (const o of waitingOrders()) if (!openOfferFor(o) && rider.isAvailable === 1) offer(o, rider);
}

// ---------------------------------------------------------------- HTTP helpers
class HttpError extends Error {
  constructor(code, msg) { super(msg); this.code = code; }
}
const fail = (code, msg) => { throw new HttpError(code, msg); };
const send = (res, code, body) => {
  res.writeHead(code, { 'Content-Type': 'application/json; charset=utf-8' });
  res.end(JSON.stringify(body));
};
const ok = (res, payload, message = null) => send(res, 200, { message, error: null, data: payload ?? null });

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    req.on('data', (c) => chunks.push(c));
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}
function json(buf) {
  if (!buf.length) return {};
  try { return JSON.parse(buf.toString('utf8')); } catch (e) { return fail(400, 'Malformed JSON body'); }
}

// multipart/form-data: returns {name: {filename, contentType, bytes}}
function multipart(buf, contentType) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(contentType || '');
  if (!m) fail(400, 'Expected multipart/form-data');
  const delim = Buffer.from(`--${m[1] || m[2]}`);
  const parts = {};
  let pos = buf.indexOf(delim);
  while (pos >= 0) {
    const start = pos + delim.length;
    if (buf.slice(start, start + 2).toString() === '--') break;
    const headEnd = buf.indexOf('\r\n\r\n', start);
    const next = buf.indexOf(delim, headEnd);
    if (headEnd < 0 || next < 0) break;
    const head = buf.slice(start + 2, headEnd).toString('utf8');
    const name = /name="([^"]*)"/i.exec(head);
    const filename = /filename="([^"]*)"/i.exec(head);
    const type = /content-type:\s*([^\r\n]+)/i.exec(head);
    if (name) {
      parts[name[1]] = { filename: filename && filename[1], contentType: type && type[1], bytes: buf.slice(headEnd + 4, next - 2) };
    }
    pos = next;
  }
  return parts;
}

const intParam = (q, name) => (q.get(name) == null || q.get(name) === '' ? null : Number(q.get(name)));
const dayOf = (iso) => (iso ? iso.slice(0, 10) : null);
const inDates = (iso, from, to) => (!from || dayOf(iso) >= from) && (!to || dayOf(iso) <= to);
// Items after the cursor in an already sorted list (the whole list when there is no cursor).
function afterCursor(list, key, cursor) {
  if (cursor == null || cursor === '') return list;
  const i = list.findIndex((x) => String(x[key]) === String(cursor));
  return i < 0 ? [] : list.slice(i + 1);
}
const byNewest = (key) => (a, b) => (String(b[key]).localeCompare(String(a[key])));

function authRider(req) {
  const m = /^bearer\s+(\S+)$/i.exec(req.headers.authorization || '');
  const rider = m && riderById(state.sessions[m[1]]);
  if (!rider) fail(401, 'Unauthorized');
  return { rider, token: m[1] };
}
function riderByPhone(countryCode, phoneNumber) {
  const cc = String(countryCode ?? '').replace(/^\+/, '');
  return state.riders.find((r) => String(r.countryCode).replace(/^\+/, '') === cc && r.phoneNumber === String(phoneNumber));
}
function ownPickup(rider, id) {
  const p = pickupById(Number(id));
  if (!p || p.riderId !== rider.id) fail(404, 'Pickup not found');
  return p;
}
function ownOrder(rider, id) {
  const o = orderById(Number(id));
  if (!o || o.riderId !== rider.id) fail(404, 'Order not found');
  return o;
}

// Delivered orders of a rider within an earnings window: type 0 today, 1 the last 7 days, 2 the
// last 30 days (ReportEarningDto/OrderAcceptanceDto types).
const windowStart = (type) => {
  const d = new Date(); d.setUTCHours(0, 0, 0, 0);
  d.setUTCDate(d.getUTCDate() - (type === 0 ? 0 : type === 1 ? 6 : 29));
  return d.toISOString();
};
const deliveredOrders = (rider, since) => state.orders
  .filter((o) => o.riderId === rider.id && o.status === 4 && (!since || o.deliveredAt >= since))
  .sort(byNewest('deliveredAt'));
const cashCollected = (rider) => deliveredOrders(rider).reduce((s, o) => s + (o.cashCollected || 0), 0);

function transactionsOf(rider) {
  const list = [];
  for (const o of deliveredOrders(rider)) {
    list.push({ id: `e${o.orderId}`, date: o.deliveredAt, message: `Earnings for order #${o.orderId}`, amount: totalEarning(o), currencyCode: rider.currencyCode, status: 1 });
    if (o.cashCollected) list.push({ id: `c${o.orderId}`, date: o.deliveredAt, message: `Cash collected for order #${o.orderId}`, amount: o.cashCollected, currencyCode: rider.currencyCode, status: 0 });
  }
  return list;
}

// A pickup is done once every one of its orders is delivered.
function finishPickupIfDone(p) {
  if (p.orderIds.every((id) => orderById(id).status === 4)) Object.assign(p, { status: 4, completedAt: now() });
}

// ---------------------------------------------------------------- routes: [method, regex, needsAuth, handler(ctx)]
const routes = [
  ['GET', /^\/api\/app-version$/, false, () => ({ androidCriticalVersion: state.config.androidCriticalVersion })],

  ['POST', /^\/api\/auth\/login$/, false, ({ body }) => {
    const b = json(body);
    const rider = riderByPhone(b.countryCode, b.phoneNumber);
    if (!rider || rider.password !== b.password) fail(400, 'Wrong phone number or password');
    const token = crypto.randomBytes(16).toString('hex');
    state.sessions[token] = rider.id;
    rider.deviceToken = b.deviceToken ?? null;
    addHistory(rider, 2);
    return profileJson(rider, token);
  }],
  ['POST', /^\/api\/auth\/send-code$/, false, ({ body }) => {
    const b = json(body);
    const rider = riderByPhone(b.countryCode, b.phoneNumber);
    if (!rider) fail(404, 'No rider with this phone number');
    const code = String(crypto.randomInt(1000, 10000));
    // The code goes to the rider's phone in the real service; here GET /control/state shows it.
    state.codes[`${rider.countryCode}-${rider.phoneNumber}`] = code;
    return 'Verification code sent';
  }],
  ['POST', /^\/api\/auth\/reset-password$/, false, ({ body }) => {
    const b = json(body);
    const rider = riderByPhone(b.countryCode, b.phoneNumber);
    const key = rider && `${rider.countryCode}-${rider.phoneNumber}`;
    if (!rider || !state.codes[key] || state.codes[key] !== String(b.code)) fail(400, 'Invalid verification code');
    if (!b.password) fail(400, 'Password required');
    delete state.codes[key];
    rider.password = b.password;
    return null;
  }],
  ['POST', /^\/api\/auth\/logout$/, true, ({ rider, token }) => {
    delete state.sessions[token];
    for (const sock of io.sockets.sockets.values()) if (sock.data.token === token) sock.disconnect(true);
    if (rider.isAvailable === 1) { rider.isAvailable = 0; addHistory(rider, 0); }
    addHistory(rider, 3);
    return null;
  }],

  ['GET', /^\/api\/profile$/, true, ({ rider }) => ({ user: userJson(rider) })],
  ['PUT', /^\/api\/profile$/, true, ({ rider, body }) => {
    const b = json(body);
    if (b.imageId != null) {
      const f = state.files.find((x) => x.id === Number(b.imageId) && x.riderId === rider.id);
      if (!f) fail(404, 'File not found');
      rider.imageId = f.id;
    }
    return { user: userJson(rider) };
  }],
  ['PUT', /^\/api\/profile\/online$/, true, ({ rider, query }) => {
    const on = intParam(query, 'isOnline') === 1 ? 1 : 0;
    if (rider.isAvailable !== on) { rider.isAvailable = on; addHistory(rider, on); }
    if (on) setImmediate(() => offerWaitingOrders(rider));
    return { user: userJson(rider) };
  }],
  ['PUT', /^\/api\/profile\/auto-accept$/, true, ({ rider, query }) => {
    rider.isAutoAccept = intParam(query, 'isAutoAccept') === 1 ? 1 : 0;
    return { user: userJson(rider) };
  }],
  ['PUT', /^\/api\/profile\/password$/, true, ({ rider, body }) => {
    const b = json(body);
    if (rider.password !== b.oldPassword) fail(400, 'Old password is wrong');
    if (!b.newPassword) fail(400, 'New password required');
    rider.password = b.newPassword;
    return null;
  }],
  ['PUT', /^\/api\/profile\/language$/, true, ({ rider, query }) => {
    const lang = query.get('language');
    if (!state.config.languages.some((l) => l.code === lang)) fail(400, 'Unknown language');
    rider.language = lang;
    return null;
  }],

  ['POST', /^\/api\/files$/, true, ({ rider, body, req }) => {
    const parts = multipart(body, req.headers['content-type']);
    if (!parts.file || !parts.file.bytes.length) fail(400, 'File part missing');
    const f = {
      id: state.ids.file++, riderId: rider.id, type: parts.type ? parts.type.bytes.toString('utf8') : null,
      filename: parts.file.filename, contentType: parts.file.contentType, bytes: parts.file.bytes,
    };
    state.files.push(f);
    return { id: f.id };
  }],

  ['GET', /^\/api\/inbox\/([^/]+)$/, true, ({ rider, m }) => {
    const msg = state.inbox.find((x) => x._id === decodeURIComponent(m[1]) && (x.riderId == null || x.riderId === rider.id));
    if (!msg) fail(404, 'Message not found');
    msg.readBy = [...new Set([...(msg.readBy || []), rider.id])];
    const { riderId, readBy, ...out } = msg;
    return Object.assign(out, { isRead: 1 });
  }],

  ['GET', /^\/api\/directions$/, true, ({ query }) => {
    const parse = (s) => (s || '').split(',').map(Number);
    const [a, b] = [parse(query.get('origin')), parse(query.get('destination'))];
    if (a.length !== 2 || b.length !== 2 || [...a, ...b].some(Number.isNaN)) fail(400, 'origin and destination must be "lat,lng"');
    // A route along the two legs of a right angle: north/south first, then east/west.
    const points = [a, [b[0], a[1]], b];
    const meters = distanceMeters(a[0], a[1], b[0], a[1]) + distanceMeters(b[0], a[1], b[0], b[1]);
    return { raw: {
      status: 'OK',
      routes: [{ overview_polyline: { points: encodePolyline(points) },
        legs: [{ distance: { value: meters }, duration: { value: travelSeconds(meters) } }] }],
    } };
  }],

  ['GET', /^\/api\/current-pickup$/, true, ({ rider }) => {
    const today = deliveredOrders(rider, windowStart(0));
    const donePickups = state.pickups.filter((p) => p.riderId === rider.id && p.status === 4 && p.completedAt >= windowStart(0));
    const minutes = donePickups.reduce((s, p) => s + (Date.parse(p.completedAt) - Date.parse(p.acceptedTime)) / 60000, 0);
    return { pickups: activePickups(rider).map(pickupJson), todayOrderCompleted: today.length, todayTripDuration: Math.round(minutes) };
  }],
  ['GET', /^\/api\/pickups\/past$/, true, ({ rider, query }) => {
    const from = query.get('fromDate'); const to = query.get('toDate');
    const list = state.pickups.filter((p) => p.riderId === rider.id && p.status === 4 && inDates(p.acceptedTime, from, to))
      .sort(byNewest('completedAt'));
    return afterCursor(list, 'pickupId', query.get('lastPickupId')).slice(0, PAGE).map(pickupJson);
  }],
  ['POST', /^\/api\/pickups\/rating$/, true, ({ rider, body }) => {
    const b = json(body);
    const p = ownPickup(rider, b.pickupId);
    if (!(b.rating >= 1 && b.rating <= 5)) fail(400, 'Rating must be 1 to 5');
    Object.assign(p, { rating: b.rating, comment: b.comment ?? null });
    return null;
  }],
  ['GET', /^\/api\/pickups\/(\d+)$/, true, ({ rider, m }) => pickupJson(ownPickup(rider, m[1]))],
  ['POST', /^\/api\/pickups\/(\d+)\/arrived$/, true, ({ rider, m }) => {
    const p = ownPickup(rider, m[1]);
    if (p.status !== 1) fail(409, 'Pickup is not on its way to the restaurant');
    Object.assign(p, { status: 2, arrivedAt: now() });
    return null;
  }],
  ['POST', /^\/api\/pickups\/(\d+)\/pick$/, true, ({ rider, m, query }) => {
    const p = ownPickup(rider, m[1]);
    if (p.status !== 2) fail(409, 'Rider has not arrived at the restaurant');
    Object.assign(p, { status: 3, pickedAt: now(), pickState: intParam(query, 'state') });
    for (const id of p.orderIds) { const o = orderById(id); if (o.status < 3) o.status = 3; }
    return null;
  }],

  ['POST', /^\/api\/orders\/(\d+)\/accept$/, true, ({ rider, m }) => {
    const o = orderById(Number(m[1]));
    if (!o) fail(404, 'Order not found');
    const f = state.offers.filter((x) => x.orderId === o.orderId && x.riderId === rider.id).pop();
    if (o.riderId === rider.id && o.pickupId) return pickupJson(pickupById(o.pickupId));
    if (!f || o.riderId != null) fail(409, 'Order is not offered to this rider');
    f.accepted = true;
    return pickupJson(assign(o, rider));
  }],
  ['POST', /^\/api\/orders\/(\d+)\/deliver$/, true, ({ rider, m, query }) => {
    const o = ownOrder(rider, m[1]);
    if (o.status !== 3) fail(461, 'Order is not picked up');
    const rating = intParam(query, 'rating');
    Object.assign(o, {
      status: 4, deliveredAt: now(), customerRating: rating,
      cashCollected: o.paymentType === 0 && o.isPaid !== 1 ? finalCost(o) : 0,
    });
    finishPickupIfDone(pickupById(o.pickupId));
    return null;
  }],
  ['POST', /^\/api\/orders\/(\d+)\/notify-arrival$/, true, ({ rider, m }) => {
    ownOrder(rider, m[1]).isCustomerNotified = 1;
    return null;
  }],
  ['POST', /^\/api\/callback-requests$/, true, ({ rider, query }) => {
    state.callbacks.push({ riderId: rider.id, orderId: intParam(query, 'orderId'), supportId: intParam(query, 'supportId'), createdAt: now() });
    return null;
  }],

  ['GET', /^\/api\/earnings$/, true, ({ rider }) => {
    const types = [0, 1, 2];
    const pickupsOf = (since) => state.pickups.filter((p) => p.riderId === rider.id && p.status === 4 && p.completedAt >= since);
    return {
      earnings: types.map((type) => {
        const since = windowStart(type); const orders = deliveredOrders(rider, since); const pickups = pickupsOf(since);
        return {
          type, amount: orders.reduce((s, o) => s + totalEarning(o), 0), totalOrders: orders.length,
          totalDuration: Math.round(pickups.reduce((s, p) => s + (Date.parse(p.completedAt) - Date.parse(p.acceptedTime)), 0) / 60000),
          totalDistance: orders.reduce((s, o) => s + ((shopToClient(o) || {}).distance || 0), 0)
            + pickups.reduce((s, p) => s + (p.firstMileDistance || 0), 0),
        };
      }),
      orderAcceptance: types.map((type) => {
        const offers = state.offers.filter((f) => f.riderId === rider.id && f.offeredAt >= windowStart(type));
        return { type, orderReceived: offers.length, orderAccepted: offers.filter((f) => f.accepted).length };
      }),
      pickups: state.pickups.filter((p) => p.riderId === rider.id && p.status === 4).sort(byNewest('completedAt')).slice(0, 5).map(pickupJson),
      collectedCash: cashCollected(rider),
    };
  }],
  ['GET', /^\/api\/earnings\/orders$/, true, ({ rider, query }) => {
    const type = intParam(query, 'status') ?? 0;
    const list = deliveredOrders(rider, windowStart(type));
    return afterCursor(list, 'orderId', query.get('lastOrderId')).slice(0, PAGE).map(orderJson);
  }],
  ['GET', /^\/api\/transactions$/, true, ({ rider, query }) => {
    const rest = afterCursor(transactionsOf(rider), 'id', query.get('nextPageId'));
    const page = rest.slice(0, PAGE);
    return {
      nextPageId: rest.length > PAGE ? page[page.length - 1].id : null, cashCarried: cashCollected(rider),
      transactions: page.map(({ id, ...t }) => t), currencyCode: rider.currencyCode,
    };
  }],
  ['GET', /^\/api\/login-history$/, true, ({ rider, query }) => {
    const types = query.getAll('types').map(Number);
    const from = query.get('fromDate'); const to = query.get('toDate');
    const list = state.history.filter((h) => h.riderId === rider.id && (!types.length || types.includes(h.driverHistoryStatus))
      && inDates(h.createdAt, from, to)).slice().reverse();
    const page = afterCursor(list, 'loginHistoryId', query.get('lastLoginHistoryId')).slice(0, PAGE * 2);
    return { loginHistory: page.map(({ riderId, ...h }) => h) };
  }],
  ['GET', /^\/api\/delivery-region$/, true, ({ rider }) => ({
    deliveryRegions: state.deliveryRegions, restaurants: state.restaurants.map((s) => restaurantJson(s, rider)),
  })],
  ['POST', /^\/api\/app-events$/, true, ({ rider, body }) => {
    const b = json(body);
    if (!Array.isArray(b.events)) fail(400, 'events missing');
    for (const e of b.events) state.appEvents.push(Object.assign({ riderId: rider.id, device: b.device || null, receivedAt: now() }, e));
    return null;
  }],

  // Uploaded files, so the image URLs in UserDto load.
  ['GET', /^\/files\/(\d+)$/, false, ({ m, res }) => {
    const f = state.files.find((x) => x.id === Number(m[1]));
    if (!f) fail(404, 'File not found');
    res.writeHead(200, { 'Content-Type': f.contentType || 'application/octet-stream' });
    res.end(f.bytes);
    return { handled: true };
  }],

  // ---- control interface (the restaurant's side), for runs and tests
  ['GET', /^\/control\/state$/, false, () => ({
    riders: state.riders.map((r) => ({ id: r.id, phoneNumber: r.phoneNumber, isAvailable: r.isAvailable, isAutoAccept: r.isAutoAccept,
      location: r.location, language: r.language, imageId: r.imageId, password: r.password,
      deviceToken: r.deviceToken ?? null, connected: connected(r) })),
    orders: state.orders, pickups: state.pickups, offers: state.offers, history: state.history, codes: state.codes,
    appEvents: state.appEvents, callbacks: state.callbacks, emitted: state.emitted,
    files: state.files.map(({ bytes, ...f }) => Object.assign(f, { size: bytes.length })),
    sessions: Object.keys(state.sessions).length,
  })],
  // Body: an order (shopId, customer, address, items, prices, paymentType...) with an optional
  // riderId. Without riderId it is offered to every online rider; with assign:true it is put
  // straight into that rider's pickup (newOrderAssign) instead of offered (newOrder).
  ['POST', /^\/control\/place-order$/, false, ({ body }) => {
    const b = json(body);
    const { riderId, assign: direct, ...fields } = b;
    if (!shopById(fields.shopId)) fail(400, 'Unknown shopId');
    if (fields.orderId != null && orderById(fields.orderId)) fail(409, 'orderId already used');
    const o = Object.assign({ status: 1, riderId: null, pickupId: null, paymentType: 0, isPaid: 0 }, fields);
    o.orderId = fields.orderId ?? ++state.ids.order;
    state.ids.order = Math.max(state.ids.order, o.orderId);
    state.orders.push(o);
    const targets = riderId != null ? [riderById(riderId)].filter(Boolean) : state.riders.filter((r) => r.isAvailable === 1);
    if (direct) {
      if (!targets[0]) fail(400, 'No rider to assign to');
      const p = assign(o, targets[0]);
      emitTo(targets[0], 'newOrderAssign', { orderId: o.orderId, pickupId: p.pickupId });
    } else {
      for (const r of targets) if (r.isAvailable === 1 && connected(r)) { offer(o, r); if (o.riderId != null) break; }
    }
    return orderJson(o);
  }],
  ['POST', /^\/control\/mark-ready$/, false, ({ body }) => {
    const o = orderById(Number(json(body).orderId));
    if (!o) fail(404, 'Order not found');
    if (o.status < 2) o.status = 2;
    const rider = riderById(o.riderId);
    if (rider) emitTo(rider, 'orderMarkReady', { orderId: o.orderId });
    return orderJson(o);
  }],
  // Body: {orderId, ...fields to change}; tells the rider with orderUpdated.
  ['POST', /^\/control\/update-order$/, false, ({ body }) => {
    const { orderId, ...fields } = json(body);
    const o = orderById(Number(orderId));
    if (!o) fail(404, 'Order not found');
    Object.assign(o, fields);
    const rider = riderById(o.riderId);
    if (rider) emitTo(rider, 'orderUpdated', { orderId: o.orderId, pickupId: o.pickupId });
    return orderJson(o);
  }],
];

function encodePolyline(points) {
  let out = ''; let plat = 0; let plng = 0;
  const enc = (v) => {
    let n = v < 0 ? ~(v << 1) : v << 1; let s = '';
    while (n >= 0x20) { s += String.fromCharCode((0x20 | (n & 0x1f)) + 63); n >>= 5; }
    return s + String.fromCharCode(n + 63);
  };
  for (const [lat, lng] of points) {
    const la = Math.round(lat * 1e5); const ln = Math.round(lng * 1e5);
    out += enc(la - plat) + enc(ln - plng); plat = la; plng = ln;
  }
  return out;
}

async function handle(req, res) {
  const url = new URL(req.url, 'http://localhost');
  try {
    const route = routes.find(([method, re]) => method === req.method && re.test(url.pathname));
    if (!route) {
      const known = routes.some(([, re]) => re.test(url.pathname));
      return fail(known ? 405 : 404, known ? 'Method not allowed' : 'Not found');
    }
    const [, re, needsAuth, fn] = route;
    const ctx = { req, res, m: re.exec(url.pathname), query: url.searchParams, body: await readBody(req) };
    if (needsAuth) Object.assign(ctx, authRider(req));
    const out = fn(ctx);
    if (out && out.handled) return undefined;
    if (out && out.raw) return send(res, 200, out.raw);
    return ok(res, out);
  } catch (e) {
    if (!(e instanceof HttpError)) console.error(e);
    return send(res, e instanceof HttpError ? e.code : 500, { message: e.message, error: e.message, data: null });
  }
}

// ---------------------------------------------------------------- start
const restServer = http.createServer(handle);
const socketServer = SOCKET_PORT === REST_PORT ? restServer : http.createServer((req, res) => send(res, 404, { message: 'Not found', error: 'Not found', data: null }));
io = new Server(socketServer, { cors: { origin: '*' } });

io.use((socket, next) => {
  // The app sends its raw session token as the query parameter "token"; auth.token and an
  // Authorization header are taken as well.
  const h = socket.handshake;
  const header = /^bearer\s+(\S+)$/i.exec(h.headers.authorization || '');
  const token = h.query.token || (h.auth && h.auth.token) || (header && header[1]);
  const rider = riderById(state.sessions[token]);
  if (!rider) return next(new Error('Unauthorized'));
  Object.assign(socket.data, { riderId: rider.id, token });
  return next();
});
io.on('connection', (socket) => {
  const rider = riderById(socket.data.riderId);
  socket.join(`rider:${rider.id}`);
  socket.on('currentLocation', (payload) => {
    let loc = payload;
    if (typeof loc === 'string') { try { loc = JSON.parse(loc); } catch (e) { return; } }
    if (!loc || typeof loc.latitude !== 'number' || typeof loc.longitude !== 'number') return;
    rider.location = Object.assign({}, loc, { receivedAt: now() });
  });
  // Orders still waiting when the rider connects online are offered again.
  if (rider.isAvailable === 1) offerWaitingOrders(rider);
});

restServer.listen(REST_PORT, () => console.log(`delivery backend stand-in: REST on http://localhost:${REST_PORT}/`));
if (socketServer !== restServer) socketServer.listen(SOCKET_PORT, () => console.log(`delivery backend stand-in: socket.io on http://localhost:${SOCKET_PORT}/`));
